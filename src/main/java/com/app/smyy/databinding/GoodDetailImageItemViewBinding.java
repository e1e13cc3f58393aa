/*
 * Binds the good_detail_image_item_view layout, whose root is itself a RoundedImageView, so no
 * child lookup is needed. inflate creates the view and passes it to bind. bind casts the root and
 * stores it twice, as rootView and as image.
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

public final class GoodDetailImageItemViewBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public final RoundedImageView image;

  private GoodDetailImageItemViewBinding(@NonNull RoundedImageView rootView,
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
  public static GoodDetailImageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodDetailImageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.good_detail_image_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodDetailImageItemViewBinding bind(@NonNull View rootView) {
    // Unlike the child-lookup bindings, bind dereferences nothing else, so this explicit check is
    // what turns a null root into a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is any other view type.
    RoundedImageView image = (RoundedImageView) rootView;

    return new GoodDetailImageItemViewBinding((RoundedImageView) rootView, image);
  }
}
