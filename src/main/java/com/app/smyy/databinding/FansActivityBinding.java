/*
 * Binds the fans_activity layout: a LinearLayout root containing a RecyclerView named fansRv, an
 * FEditText named keyword and an FSwipeRefreshLayout named refreshLayout. inflate builds the view
 * tree and hands it to bind, which resolves the three views and throws a NullPointerException
 * naming the first one not found.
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

public final class FansActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fansRv;

  @NonNull
  public final FEditText keyword;

  @NonNull
  public final FSwipeRefreshLayout refreshLayout;

  /**
   * Private; bind is the only caller, so each field is set from a successful lookup.
   */
  private FansActivityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView fansRv,
      @NonNull FEditText keyword, @NonNull FSwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.fansRv = fansRv;
    this.keyword = keyword;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FansActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FansActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params; the view is added to it below only when attachToParent is
    // true, so a null parent is allowed only when no attachment is requested.
    View root = inflater.inflate(R.layout.fans_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FansActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks with id still set to that view; e.g. a layout without keyword
    // stops at the second check, and the message names keyword.
    missingId: {
      id = R.id.fansRv;
      RecyclerView fansRv = ViewBindings.findChildViewById(rootView, id);
      if (fansRv == null) {
        break missingId;
      }

      id = R.id.keyword;
      FEditText keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      FSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout's root is not a LinearLayout.
      return new FansActivityBinding((LinearLayout) rootView, fansRv, keyword, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
