/*
 * Binds chat_user_main_circle_item_view, a layout whose root is itself the ImageView it exposes,
 * so there is no child lookup and no missing-ID path. bind checks only for null and then casts the
 * root.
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

public final class ChatUserMainCircleItemViewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView image;

  private ChatUserMainCircleItemViewBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatUserMainCircleItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatUserMainCircleItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_user_main_circle_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatUserMainCircleItemViewBinding bind(@NonNull View rootView) {
    // The casts below would let null through and leave both fields null, so null is rejected here
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // image and rootView refer to the same object, so changing one through the binding changes the
    // other.
    ImageView image = (ImageView) rootView;

    // A root that is not an ImageView throws ClassCastException at these casts.
    return new ChatUserMainCircleItemViewBinding((ImageView) rootView, image);
  }
}
