/*
 * Wraps the inflated chat_row_voice_receive_item_view layout so callers reach its twelve child
 * views through typed final fields instead of repeated lookups. Callers either use an inflate
 * overload, both of which end in bind, or pass an already inflated root straight to bind. bind
 * looks up the children by resource ID in a fixed order and constructs the binding only after all
 * twelve are found, so no instance can hold a null field. The root must be a LinearLayout, because
 * bind casts it to one.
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

public final class ChatRowVoiceReceiveItemViewBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final ImageView voiceIcon;

  @NonNull
  public final FTextView voiceLength;

  /**
   * Private, so the only caller is bind, which has already checked each argument for null.
   */
  private ChatRowVoiceReceiveItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull ImageView cityIcon, @NonNull FTextView cityName,
      @NonNull RoundRelativeLayout contentParent, @NonNull FTextView nickname,
      @NonNull TableLayout nicknameView, @NonNull ImageView propImage, @NonNull FTextView time,
      @NonNull ImageView verifyType, @NonNull ImageView vipIcon, @NonNull ImageView voiceIcon,
      @NonNull FTextView voiceLength) {
    this.rootView = rootView;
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
    this.voiceIcon = voiceIcon;
    this.voiceLength = voiceLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRowVoiceReceiveItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attach forced to false, so the parent only supplies layout params;
   * the view is then added by hand when attachToParent is true, which needs a non-null parent or
   * addView throws.
   */
  @NonNull
  public static ChatRowVoiceReceiveItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_row_voice_receive_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root inflated elsewhere, as long as it is a LinearLayout whose descendants carry
   * all twelve IDs.
   */
  @NonNull
  public static ChatRowVoiceReceiveItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A failed lookup breaks out of this labeled block past the return, with id still set to the
    // ID that was not found. For example, if cityName is absent, the avatar and cityIcon lookups
    // succeed, id is left at R.id.cityName, and the message names that resource.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // rather than throwing when nothing matches.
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

      id = R.id.voiceIcon;
      ImageView voiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceIcon == null) {
        break missingId;
      }

      id = R.id.voiceLength;
      FTextView voiceLength = ViewBindings.findChildViewById(rootView, id);
      if (voiceLength == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded; a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ChatRowVoiceReceiveItemViewBinding((LinearLayout) rootView, avatar, cityIcon,
          cityName, contentParent, nickname, nicknameView, propImage, time, verifyType, vipIcon,
          voiceIcon, voiceLength);
    }
    // Turns the numeric ID into its full resource name for the message, so the error names the
    // missing entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
