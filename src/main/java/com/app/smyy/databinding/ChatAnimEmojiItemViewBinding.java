/*
 * Binds the chat_anim_emoji_item_view layout: a SquareRelativeLayout root with two ImageViews,
 * animImage and checkbox. inflate produces the tree and passes its root to bind. bind finds both
 * children by id and returns them in a new instance, or throws NullPointerException for the first
 * one missing.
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

public final class ChatAnimEmojiItemViewBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView animImage;

  /**
   * Declared as ImageView, not CheckBox, so it has no checked state of its own; any marking it
   * shows comes from the image set on it.
   */
  @NonNull
  public final ImageView checkbox;

  private ChatAnimEmojiItemViewBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView animImage, @NonNull ImageView checkbox) {
    this.rootView = rootView;
    this.animImage = animImage;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAnimEmojiItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAnimEmojiItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling with attachToParent true and a null parent reaches addView on null and throws.
    View root = inflater.inflate(R.layout.chat_anim_emoji_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAnimEmojiItemViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // animImage is looked up before checkbox, so when both are missing the message names
    // animImage.
    missingId: {
      id = R.id.animImage;
      ImageView animImage = ViewBindings.findChildViewById(rootView, id);
      if (animImage == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      return new ChatAnimEmojiItemViewBinding((SquareRelativeLayout) rootView, animImage, checkbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
