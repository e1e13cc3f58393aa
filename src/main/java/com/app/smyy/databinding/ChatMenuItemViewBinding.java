/*
 * Binds the chat_menu_item_view layout, which holds a SquareRelativeLayout, an ImageView icon and
 * an FTextView label under a LinearLayout root. Both inflate overloads end in bind. bind finds
 * image_view, menu_icon and menu_name in that order and throws a NullPointerException naming the
 * first one that is absent. The fields are final, so they stay fixed once bind returns.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FTextView;
import com.app.smyy.view.widget.squareview.SquareRelativeLayout;

public final class ChatMenuItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite its name, this field holds the SquareRelativeLayout found by R.id.image_view, not an
   * ImageView; the icon is menuIcon.
   */
  @NonNull
  public final SquareRelativeLayout imageView;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final FTextView menuName;

  private ChatMenuItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull SquareRelativeLayout imageView, @NonNull ImageView menuIcon,
      @NonNull FTextView menuName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.menuIcon = menuIcon;
    this.menuName = menuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMenuItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMenuItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, and that root is what bind expects.
    View root = inflater.inflate(R.layout.chat_menu_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMenuItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Layout ids here use snake_case while fields use camelCase: image_view maps to imageView,
    // menu_icon to menuIcon, and menu_name to menuName.
    missingId: {
      id = R.id.image_view;
      SquareRelativeLayout imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_name;
      FTextView menuName = ViewBindings.findChildViewById(rootView, id);
      if (menuName == null) {
        break missingId;
      }

      return new ChatMenuItemViewBinding((LinearLayout) rootView, imageView, menuIcon, menuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
