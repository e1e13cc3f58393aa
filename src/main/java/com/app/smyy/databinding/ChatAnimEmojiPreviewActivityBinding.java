/*
 * Binds the chat_anim_emoji_preview_activity layout, a FrameLayout root with a single required
 * ImageView, animEmoji. inflate builds the tree, and bind wraps it or throws NullPointerException
 * naming the id when the ImageView is absent.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;

public final class ChatAnimEmojiPreviewActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Shares the id name animEmoji with the chat_activity layout; each binding searches only inside
   * its own root, so the two do not clash.
   */
  @NonNull
  public final ImageView animEmoji;

  private ChatAnimEmojiPreviewActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView animEmoji) {
    this.rootView = rootView;
    this.animEmoji = animEmoji;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAnimEmojiPreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAnimEmojiPreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached, with the parent used only for layout params, so bind receives
    // this layout's own FrameLayout.
    View root = inflater.inflate(R.layout.chat_anim_emoji_preview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAnimEmojiPreviewActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.animEmoji;
      ImageView animEmoji = ViewBindings.findChildViewById(rootView, id);
      if (animEmoji == null) {
        break missingId;
      }

      // The cast expects the FrameLayout root of this layout; passing another view type to bind
      // throws ClassCastException.
      return new ChatAnimEmojiPreviewActivityBinding((FrameLayout) rootView, animEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
