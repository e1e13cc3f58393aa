/*
 * Gives typed access to the choose_friend_activity layout's RecyclerView and FEditText under a
 * LinearLayout root. Either inflate overload inflates the layout and calls bind. bind searches the
 * root's subtree for each ID in turn and builds the binding only once both views are found.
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

public final class ChooseFriendActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chooseFriendRv;

  @NonNull
  public final FEditText keyword;

  private ChooseFriendActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chooseFriendRv, @NonNull FEditText keyword) {
    this.rootView = rootView;
    this.chooseFriendRv = chooseFriendRv;
    this.keyword = keyword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseFriendActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, and its XML layout parameters are not applied, since no parent
    // is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseFriendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the new root, which bind expects,
    // rather than the parent.
    View root = inflater.inflate(R.layout.choose_friend_activity, parent, false);
    // This path needs a non-null parent; a null one throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseFriendActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.chooseFriendRv;
      RecyclerView chooseFriendRv = ViewBindings.findChildViewById(rootView, id);
      if (chooseFriendRv == null) {
        break missingId;
      }

      id = R.id.keyword;
      FEditText keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      return new ChooseFriendActivityBinding((LinearLayout) rootView, chooseFriendRv, keyword);
    }
    // Reached only through break, with id holding the first ID not found; for example,
    // R.id.keyword when the list is present but the FEditText is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
