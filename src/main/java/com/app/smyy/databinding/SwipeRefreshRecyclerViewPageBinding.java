/*
 * Wraps the swipe_refresh_recycler_view_page layout, where an FSwipeRefreshLayout root contains a
 * RecyclerView. bind looks up only the RecyclerView by id. The refresh layout field is the root
 * itself, so refreshLayout and getRoot() return one object.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FSwipeRefreshLayout;

public final class SwipeRefreshRecyclerViewPageBinding implements ViewBinding {
  @NonNull
  private final FSwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FSwipeRefreshLayout refreshLayout;

  private SwipeRefreshRecyclerViewPageBinding(@NonNull FSwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull FSwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeRefreshRecyclerViewPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeRefreshRecyclerViewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params to the root without attaching it. The addView call below attaches
    // it instead, and that call throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.swipe_refresh_recycler_view_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeRefreshRecyclerViewPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The RecyclerView is the only child bind requires, so when it is absent the thrown message
      // names recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The refresh layout is not looked up; the root is cast. A root of any other type throws
      // ClassCastException after the RecyclerView was found.
      FSwipeRefreshLayout refreshLayout = (FSwipeRefreshLayout) rootView;

      return new SwipeRefreshRecyclerViewPageBinding((FSwipeRefreshLayout) rootView, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
