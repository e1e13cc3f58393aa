/*
 * Binds chat_message_operate_menu_item_view, a LinearLayout row with a menuIcon ImageView and a
 * menuName FTextView. inflate creates the tree, and bind checks both children before constructing
 * the binding, so a caller never receives one with a null field.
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

public final class ChatMessageOperateMenuItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final FTextView menuName;

  private ChatMessageOperateMenuItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView menuIcon, @NonNull FTextView menuName) {
    this.rootView = rootView;
    this.menuIcon = menuIcon;
    this.menuName = menuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageOperateMenuItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageOperateMenuItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes layout parameters during inflation. The addView below is the only
    // step that attaches, and it runs only when requested.
    View root = inflater.inflate(R.layout.chat_message_operate_menu_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageOperateMenuItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Unlike ChatMenuItemViewBinding, the ids here are the camelCase R.id.menuIcon and
    // R.id.menuName, so the two bindings look up different id resources.
    missingId: {
      id = R.id.menuIcon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menuName;
      FTextView menuName = ViewBindings.findChildViewById(rootView, id);
      if (menuName == null) {
        break missingId;
      }

      return new ChatMessageOperateMenuItemViewBinding((LinearLayout) rootView, menuIcon, menuName);
    }
    // This is reached only through a break, when the lookup for id returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
