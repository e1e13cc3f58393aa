/*
 * Binds the chat_anim_emoji_item_view_add layout, whose SquareRelativeLayout root holds one
 * required child, a RoundRelativeLayout. inflate creates the tree, and bind either wraps it or
 * throws NullPointerException naming the absent id.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.roundLayout.RoundRelativeLayout;
import com.app.smyy.view.widget.squareview.SquareRelativeLayout;

public final class ChatAnimEmojiItemViewAddBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  /**
   * The only child view bound; bind fails if it is not in the tree.
   */
  @NonNull
  public final RoundRelativeLayout addAnimEmoji;

  private ChatAnimEmojiItemViewAddBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull RoundRelativeLayout addAnimEmoji) {
    this.rootView = rootView;
    this.addAnimEmoji = addAnimEmoji;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAnimEmojiItemViewAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAnimEmojiItemViewAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is this item's own view, not the parent, which
    // is what bind needs to wrap.
    View root = inflater.inflate(R.layout.chat_anim_emoji_item_view_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAnimEmojiItemViewAddBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.addAnimEmoji;
      RoundRelativeLayout addAnimEmoji = ViewBindings.findChildViewById(rootView, id);
      if (addAnimEmoji == null) {
        break missingId;
      }

      // With a single lookup, reaching this line means addAnimEmoji was found; the cast fails with
      // ClassCastException if the root is not a SquareRelativeLayout.
      return new ChatAnimEmojiItemViewAddBinding((SquareRelativeLayout) rootView, addAnimEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
