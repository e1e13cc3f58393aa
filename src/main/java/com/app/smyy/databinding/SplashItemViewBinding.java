/*
 * Wraps the splash_item_view layout, whose root is itself the single ImageView exposed as
 * itemView. bind therefore needs no child lookups, and getRoot() and itemView return the same
 * object.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.smyy.R;

public final class SplashItemViewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView itemView;

  private SplashItemViewBinding(@NonNull ImageView rootView, @NonNull ImageView itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.splash_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashItemViewBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException whose message is just "rootView",
    // before any cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not an ImageView, this cast throws ClassCastException.
    ImageView itemView = (ImageView) rootView;

    return new SplashItemViewBinding((ImageView) rootView, itemView);
  }
}
