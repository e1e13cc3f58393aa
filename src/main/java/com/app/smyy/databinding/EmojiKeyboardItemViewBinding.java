/*
 * Binds the emoji_keyboard_item_view layout, a SquareRelativeLayout root with a single ImageView
 * named emoji. Because there is only one child to check, bind uses a plain if rather than a
 * labeled block, but the contract is the same: if the emoji view is missing, it throws a
 * NullPointerException naming that view's resource.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.squareview.SquareRelativeLayout;

public final class EmojiKeyboardItemViewBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView emoji;

  private EmojiKeyboardItemViewBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView emoji) {
    this.rootView = rootView;
    this.emoji = emoji;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiKeyboardItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiKeyboardItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to it below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.emoji_keyboard_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiKeyboardItemViewBinding bind(@NonNull View rootView) {
    int id = R.id.emoji;
    // The search covers rootView's children and their descendants, not rootView itself.
    ImageView emoji = ViewBindings.findChildViewById(rootView, id);
    if (emoji == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Fails with a ClassCastException if the layout's root is not a SquareRelativeLayout.
    return new EmojiKeyboardItemViewBinding((SquareRelativeLayout) rootView, emoji);
  }
}
