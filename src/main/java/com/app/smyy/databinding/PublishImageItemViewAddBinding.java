/*
 * Wraps the publish_image_item_view_add layout, which exposes no child views, only its
 * SquareRelativeLayout root. The inflate overloads inflate the layout and pass the root to bind,
 * which casts it and stores it for getRoot.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.smyy.R;
import com.app.smyy.view.widget.squareview.SquareRelativeLayout;

public final class PublishImageItemViewAddBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  private PublishImageItemViewAddBinding(@NonNull SquareRelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishImageItemViewAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishImageItemViewAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root rather than parent; a
    // non-null parent is still needed when attachToParent is true.
    View root = inflater.inflate(R.layout.publish_image_item_view_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishImageItemViewAddBinding bind(@NonNull View rootView) {
    // Null input fails here with a message naming the argument; a root of another type fails at
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PublishImageItemViewAddBinding((SquareRelativeLayout) rootView);
  }
}
