/*
 * Binds moment_image_item_view, whose root is itself the only bound view. bind checks the root for
 * null, casts it to RoundedImageView and stores the same object as both the root and image. No
 * child lookup takes place, so the only failures are a null root or a root of another type.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.smyy.R;
import com.app.smyy.view.widget.roundImage.RoundedImageView;

public final class MomentImageItemViewBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView rootView;

  @NonNull
  public final RoundedImageView image;

  private MomentImageItemViewBinding(@NonNull RoundedImageView rootView,
      @NonNull RoundedImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentImageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentImageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_image_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentImageItemViewBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check a null root would be stored in both
    // non-null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // image and rootView end up as the same object, so getRoot() and image are interchangeable.
    RoundedImageView image = (RoundedImageView) rootView;

    return new MomentImageItemViewBinding((RoundedImageView) rootView, image);
  }
}
