/*
 * Binds the message list fragment's layout. `inflate` creates message_fragment, and `bind` finds
 * the keyword field, the message RecyclerView and the FSwipeRefreshLayout by ID, then builds the
 * binding around the LinearLayout root. The instance holds nothing beyond these final view
 * references, so it only gives typed access to views that already exist.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FEditText;
import com.app.smyy.view.widget.FSwipeRefreshLayout;

public final class MessageFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FEditText keyword;

  @NonNull
  public final RecyclerView messageRv;

  @NonNull
  public final FSwipeRefreshLayout refreshLayout;

  /**
   * Private, so every instance comes from bind with all three views already found.
   */
  private MessageFragmentBinding(@NonNull LinearLayout rootView, @NonNull FEditText keyword,
      @NonNull RecyclerView messageRv, @NonNull FSwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.keyword = keyword;
    this.messageRv = messageRv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent, because attaching is left to the check that
    // follows.
    View root = inflater.inflate(R.layout.message_fragment, parent, false);
    // Calling with attachToParent true and a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each assignment to id comes before its lookup, so after a break, id identifies the view that
    // was not found.
    missingId: {
      id = R.id.keyword;
      FEditText keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.messageRv;
      RecyclerView messageRv = ViewBindings.findChildViewById(rootView, id);
      if (messageRv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      FSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // All three children were found; the cast still throws ClassCastException if the root is not
      // a LinearLayout.
      return new MessageFragmentBinding((LinearLayout) rootView, keyword, messageRv, refreshLayout);
    }
    // getResourceName makes the error readable; for example, a missing refresh layout yields a
    // message ending in ":id/refreshLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
