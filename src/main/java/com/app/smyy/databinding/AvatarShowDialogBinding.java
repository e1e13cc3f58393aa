/*
 * Binds avatar_show_dialog, a layout whose root is itself a RoundedImageView with no child views,
 * so bind only checks and casts the given view and the binding holds nothing but the root.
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

public final class AvatarShowDialogBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView rootView;

  private AvatarShowDialogBinding(@NonNull RoundedImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarShowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarShowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.avatar_show_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarShowDialogBinding bind(@NonNull View rootView) {
    // A null view is rejected here with a NullPointerException naming rootView; a non-null view
    // that is not a RoundedImageView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AvatarShowDialogBinding((RoundedImageView) rootView);
  }
}
