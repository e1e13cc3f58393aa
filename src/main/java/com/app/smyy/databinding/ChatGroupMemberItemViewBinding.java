/*
 * Binds the chat_group_member_item_view layout and gives typed access to an avatar, a nickname
 * text, a remove text and the row itself. inflate builds the view and hands it to bind. bind looks
 * up the three child ids in order and constructs the binding only after all are found. itemView
 * and the private root are the same LinearLayout object, so either reference reaches the whole
 * row.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FTextView;
import com.app.smyy.view.widget.roundImage.RoundedImageView;

public final class ChatGroupMemberItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  /**
   * This is not a child lookup: bind assigns the cast root here, so this field and getRoot return
   * the same view.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final FTextView nickname;

  @NonNull
  public final FTextView remove;

  private ChatGroupMemberItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull LinearLayout itemView, @NonNull FTextView nickname,
      @NonNull FTextView remove) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.itemView = itemView;
    this.nickname = nickname;
    this.remove = remove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatGroupMemberItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGroupMemberItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_group_member_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatGroupMemberItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // This cast runs before nickname and remove are checked. A root that is not a LinearLayout
      // therefore fails with ClassCastException even when children are missing.
      LinearLayout itemView = (LinearLayout) rootView;

      id = R.id.nickname;
      FTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.remove;
      FTextView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      return new ChatGroupMemberItemViewBinding((LinearLayout) rootView, avatar, itemView, nickname,
          remove);
    }
    // id still holds the value set just before the failing lookup, for example R.id.remove when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
