/*
 * Binds the my_friend_activity layout, whose root must be a RelativeLayout, and exposes its
 * RecyclerView, WaveSideBar and FSwipeRefreshLayout as non-null fields. Either inflate overload
 * inflates the layout and passes the root to bind. bind looks up the three IDs in order and
 * throws, naming the first one missing.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FSwipeRefreshLayout;
import com.app.smyy.view.widget.WaveSideBar;

public final class MyFriendActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView addressBookRv;

  @NonNull
  public final WaveSideBar letterNavi;

  @NonNull
  public final FSwipeRefreshLayout refreshLayout;

  /**
   * Private, so every instance comes from bind with all three views already found.
   */
  private MyFriendActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView addressBookRv, @NonNull WaveSideBar letterNavi,
      @NonNull FSwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.addressBookRv = addressBookRv;
    this.letterNavi = letterNavi;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFriendActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFriendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the RelativeLayout root rather than parent is returned.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.my_friend_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFriendActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID being looked up, so a break leaves it naming the missing view. For example,
    // if letterNavi is absent, id = R.id.letterNavi and refreshLayout is never searched.
    missingId: {
      id = R.id.addressBookRv;
      RecyclerView addressBookRv = ViewBindings.findChildViewById(rootView, id);
      if (addressBookRv == null) {
        break missingId;
      }

      id = R.id.letterNavi;
      WaveSideBar letterNavi = ViewBindings.findChildViewById(rootView, id);
      if (letterNavi == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      FSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException unless the layout's root is a RelativeLayout.
      return new MyFriendActivityBinding((RelativeLayout) rootView, addressBookRv, letterNavi,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
