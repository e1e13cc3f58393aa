/*
 * Binds a layout whose root view is itself the rounded avatar image, so one view is exposed under
 * two names. Both inflate overloads end in bind, which only checks the root for null and casts it.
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

/**
 * 头像
 */
public final class MomentLikeAvatarItemViewBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView rootView;

  @NonNull
  public final RoundedImageView avatar;

  private MomentLikeAvatarItemViewBinding(@NonNull RoundedImageView rootView,
      @NonNull RoundedImageView avatar) {
    this.rootView = rootView;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentLikeAvatarItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentLikeAvatarItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the parent only supplies layout params;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.moment_like_avatar_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentLikeAvatarItemViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The avatar is the root itself, so both fields refer to one object; a root of any other class
    // fails this cast with ClassCastException.
    RoundedImageView avatar = (RoundedImageView) rootView;

    return new MomentLikeAvatarItemViewBinding((RoundedImageView) rootView, avatar);
  }
}
