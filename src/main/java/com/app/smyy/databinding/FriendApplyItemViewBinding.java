/*
 * Binds the friend_apply_item_view layout, rooted in a LinearLayout, to ten typed fields for its
 * named children. The inflate overloads create the tree and delegate to bind. bind looks up each
 * child by id in a fixed order and builds the holder through the private constructor only after
 * every lookup succeeds. Any missing id ends in an exception naming that id, so no instance ever
 * carries a null field. getRoot returns the same LinearLayout that bind received.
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
import com.app.smyy.view.widget.roundImage.RoundedImageView;

public final class FriendApplyItemViewBinding implements ViewBinding {
  /**
   * The top-level view of the layout, returned by getRoot. The ten public fields all refer to
   * views inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final FTextView date;

  @NonNull
  public final FTextView delete;

  @NonNull
  public final FTextView memo;

  @NonNull
  public final FTextView nickname;

  @NonNull
  public final FTextView preview;

  @NonNull
  public final FTextView status;

  @NonNull
  public final ImageView verifyType;

  @NonNull
  public final ImageView vipIcon;

  private FriendApplyItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull LinearLayout content, @NonNull FTextView date,
      @NonNull FTextView delete, @NonNull FTextView memo, @NonNull FTextView nickname,
      @NonNull FTextView preview, @NonNull FTextView status, @NonNull ImageView verifyType,
      @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.date = date;
    this.delete = delete;
    this.memo = memo;
    this.nickname = nickname;
    this.preview = preview;
    this.status = status;
    this.verifyType = verifyType;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendApplyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendApplyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only consulted for layout params here, because attach is passed as false. Actual
    // attachment happens on the next lines.
    View root = inflater.inflate(R.layout.friend_apply_item_view, parent, false);
    // A true flag with a null parent fails at addView, so callers that want attachment must supply
    // a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendApplyItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    // The lookups run avatar, content, date, delete, memo, nickname, preview, status, verifyType,
    // vipIcon. When several ids are absent, the earliest in this order is the one reported. If
    // date and status are both missing, the message names date.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      FTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delete;
      FTextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.memo;
      FTextView memo = ViewBindings.findChildViewById(rootView, id);
      if (memo == null) {
        break missingId;
      }

      id = R.id.nickname;
      FTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.preview;
      FTextView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.status;
      FTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.verifyType;
      ImageView verifyType = ViewBindings.findChildViewById(rootView, id);
      if (verifyType == null) {
        break missingId;
      }

      id = R.id.vipIcon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or the cast throws ClassCastException. Argument
      // order must match the constructor's parameter order, since several parameters share the
      // FTextView type and a swap would still compile.
      return new FriendApplyItemViewBinding((LinearLayout) rootView, avatar, content, date, delete,
          memo, nickname, preview, status, verifyType, vipIcon);
    }
    // id still holds the last value assigned before the break, which is the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
