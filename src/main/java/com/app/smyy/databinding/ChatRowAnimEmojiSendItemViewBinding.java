/*
 * Binds chat_row_anim_emoji_send_item_view, a LinearLayout row with seven required children:
 * animEmojiContent, avatar, contentParent, propImage, a sendFail image, a sendingStatus
 * ProgressBar and a time text. inflate builds the tree, and bind resolves the ids in field order.
 * The binding is constructed only after every view is found. A missing view stops the search, and
 * its id name goes into a thrown NullPointerException. Unlike the receive binding, it has no
 * nickname, city, verifyType or vipIcon views.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FTextView;
import com.app.smyy.view.widget.roundImage.RoundedImageView;
import com.app.smyy.view.widget.roundLayout.RoundRelativeLayout;

public final class ChatRowAnimEmojiSendItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView animEmojiContent;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final RoundRelativeLayout contentParent;

  @NonNull
  public final ImageView propImage;

  @NonNull
  public final ImageView sendFail;

  @NonNull
  public final ProgressBar sendingStatus;

  @NonNull
  public final FTextView time;

  /**
   * Takes seven child views plus the root. The argument order must follow bind, since
   * animEmojiContent, propImage and sendFail are all ImageView and a swap would compile.
   */
  private ChatRowAnimEmojiSendItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView animEmojiContent, @NonNull RoundedImageView avatar,
      @NonNull RoundRelativeLayout contentParent, @NonNull ImageView propImage,
      @NonNull ImageView sendFail, @NonNull ProgressBar sendingStatus, @NonNull FTextView time) {
    this.rootView = rootView;
    this.animEmojiContent = animEmojiContent;
    this.avatar = avatar;
    this.contentParent = contentParent;
    this.propImage = propImage;
    this.sendFail = sendFail;
    this.sendingStatus = sendingStatus;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRowAnimEmojiSendItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRowAnimEmojiSendItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // While attachToRoot is false, the parent only lends layout parameters. The returned root is
    // then added by hand when attachToParent is set.
    View root = inflater.inflate(R.layout.chat_row_anim_emoji_send_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRowAnimEmojiSendItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so after a break id names that view. For example, a
    // row lacking sendingStatus fails with R.id.sendingStatus even if time is also absent.
    missingId: {
      id = R.id.animEmojiContent;
      ImageView animEmojiContent = ViewBindings.findChildViewById(rootView, id);
      if (animEmojiContent == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.contentParent;
      RoundRelativeLayout contentParent = ViewBindings.findChildViewById(rootView, id);
      if (contentParent == null) {
        break missingId;
      }

      id = R.id.propImage;
      ImageView propImage = ViewBindings.findChildViewById(rootView, id);
      if (propImage == null) {
        break missingId;
      }

      id = R.id.sendFail;
      ImageView sendFail = ViewBindings.findChildViewById(rootView, id);
      if (sendFail == null) {
        break missingId;
      }

      id = R.id.sendingStatus;
      ProgressBar sendingStatus = ViewBindings.findChildViewById(rootView, id);
      if (sendingStatus == null) {
        break missingId;
      }

      id = R.id.time;
      FTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Casting the root to LinearLayout here means a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ChatRowAnimEmojiSendItemViewBinding((LinearLayout) rootView, animEmojiContent,
          avatar, contentParent, propImage, sendFail, sendingStatus, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
