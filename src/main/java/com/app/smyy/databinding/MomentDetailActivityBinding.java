/*
 * Holds the views of the moment_detail_activity layout: a comment text view, a RecyclerView and an
 * FSwipeRefreshLayout under a LinearLayout root. bind looks up the three children in order and
 * builds the object only if all are present. inflate creates the layout and passes its root to
 * bind.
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
import com.app.smyy.view.widget.FSwipeRefreshLayout;
import com.app.smyy.view.widget.FTextView;

public final class MomentDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView comment;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FSwipeRefreshLayout refreshLayout;

  private MomentDetailActivityBinding(@NonNull LinearLayout rootView, @NonNull FTextView comment,
      @NonNull RecyclerView recyclerView, @NonNull FSwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.comment = comment;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the layout params. Attaching follows the
    // caller's flag, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.moment_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentDetailActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Breaking out of this block skips the return and leads to the exception, with id naming the
    // missing child.
    missingId: {
      id = R.id.comment;
      FTextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // refreshLayout must be an FSwipeRefreshLayout in the layout, or this assignment fails with
      // ClassCastException.
      FSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new MomentDetailActivityBinding((LinearLayout) rootView, comment, recyclerView,
          refreshLayout);
    }
    // Example: if recyclerView is missing, id is R.id.recyclerView, and the message ends in a name
    // of the form package:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
