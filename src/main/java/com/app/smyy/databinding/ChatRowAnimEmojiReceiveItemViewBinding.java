/*
 * Binds chat_row_anim_emoji_receive_item_view, a LinearLayout row with eleven required children.
 * They include avatar, nickname, cityIcon, cityName, verifyType and vipIcon, a TableLayout
 * nicknameView, animEmojiContent, contentParent, propImage and a time text. inflate builds the
 * tree, and bind looks up each id in field order, building the binding only once all eleven are
 * found. The first id that returns null ends the search and is named in the thrown
 * NullPointerException, so later views are never looked up. Unlike
 * ChatRowAnimEmojiSendItemViewBinding, it has nickname and city views but no sendingStatus or
 * sendFail view.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FTextView;
import com.app.smyy.view.widget.roundImage.RoundedImageView;
import com.app.smyy.view.widget.roundLayout.RoundRelativeLayout;

public final class ChatRowAnimEmojiReceiveItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView animEmojiContent;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final ImageView cityIcon;

  @NonNull
  public final FTextView cityName;

  @NonNull
  public final RoundRelativeLayout contentParent;

  @NonNull
  public final FTextView nickname;

  /**
   * nicknameView is a TableLayout, not a text view; the nickname text is the separate nickname
   * field.
   */
  @NonNull
  public final TableLayout nicknameView;

  @NonNull
  public final ImageView propImage;

  @NonNull
  public final FTextView time;

  @NonNull
  public final ImageView verifyType;

  @NonNull
  public final ImageView vipIcon;

  /**
   * This takes the root plus eleven views in field order. The argument list must match the call in
   * bind exactly, because several parameters share the ImageView type and a swap would still
   * compile.
   */
  private ChatRowAnimEmojiReceiveItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView animEmojiContent, @NonNull RoundedImageView avatar,
      @NonNull ImageView cityIcon, @NonNull FTextView cityName,
      @NonNull RoundRelativeLayout contentParent, @NonNull FTextView nickname,
      @NonNull TableLayout nicknameView, @NonNull ImageView propImage, @NonNull FTextView time,
      @NonNull ImageView verifyType, @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.animEmojiContent = animEmojiContent;
    this.avatar = avatar;
    this.cityIcon = cityIcon;
    this.cityName = cityName;
    this.contentParent = contentParent;
    this.nickname = nickname;
    this.nicknameView = nicknameView;
    this.propImage = propImage;
    this.time = time;
    this.verifyType = verifyType;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRowAnimEmojiReceiveItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRowAnimEmojiReceiveItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root, which bind needs.
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.chat_row_anim_emoji_receive_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRowAnimEmojiReceiveItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from animEmojiContent to vipIcon. If cityIcon and time were both absent, id
    // would be R.id.cityIcon when the break fires, so only the earliest gap is reported.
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

      id = R.id.cityIcon;
      ImageView cityIcon = ViewBindings.findChildViewById(rootView, id);
      if (cityIcon == null) {
        break missingId;
      }

      id = R.id.cityName;
      FTextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.contentParent;
      RoundRelativeLayout contentParent = ViewBindings.findChildViewById(rootView, id);
      if (contentParent == null) {
        break missingId;
      }

      id = R.id.nickname;
      FTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.nicknameView;
      TableLayout nicknameView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameView == null) {
        break missingId;
      }

      id = R.id.propImage;
      ImageView propImage = ViewBindings.findChildViewById(rootView, id);
      if (propImage == null) {
        break missingId;
      }

      id = R.id.time;
      FTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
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

      // This is reached only when all eleven lookups returned non-null views; the root cast is the
      // last step that can fail.
      return new ChatRowAnimEmojiReceiveItemViewBinding((LinearLayout) rootView, animEmojiContent,
          avatar, cityIcon, cityName, contentParent, nickname, nicknameView, propImage, time,
          verifyType, vipIcon);
    }
    // getResourceName gives the full package, type and entry name of the absent id, and that name
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
