/*
 * Binds the world_chatroom_input layout, a LinearLayout root holding forty-two required descendant
 * views, into public final fields typed to each view's class. Both inflate methods end in bind.
 * bind looks up each view by id in the order the fields are declared, stops at the first one that
 * is absent and reports its resource name, and otherwise hands all of them to the private
 * constructor. The binding only holds references: it sets no listeners, adapters or text. Every
 * behaviour of these views is therefore configured by the code that receives the binding.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.emchat.voice.VoiceRecorderView;
import com.app.smyy.view.emoji.EmojiView;
import com.app.smyy.view.widget.FEditText;
import com.app.smyy.view.widget.FTextView;
import com.app.smyy.view.widget.roundImage.RoundedImageView;
import com.app.smyy.view.widget.roundLayout.RoundLinearLayout;

public final class WorldChatroomInputBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. bind casts the given view to LinearLayout, so the layout's
   * top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Several fields share one shape. addressMessage, linkMessage and videoMessage are
   * RoundedImageView, each with a matching Clear ImageView and a ParentView RelativeLayout.
   * imageMessage follows the same pattern but is a plain ImageView, so changing its type means
   * changing both this field and the layout.
   */
  @NonNull
  public final RoundedImageView addressMessage;

  @NonNull
  public final ImageView addressMessageClear;

  @NonNull
  public final RelativeLayout addressMessageParentView;

  /**
   * animEmojiRv and propRv are the two RecyclerViews here. Nothing in this binding gives them a
   * layout manager or adapter, so they display nothing until the caller sets both.
   */
  @NonNull
  public final RecyclerView animEmojiRv;

  @NonNull
  public final FrameLayout bottomParent;

  @NonNull
  public final ImageView chatAnimEmoji;

  @NonNull
  public final ImageView chatCamera;

  @NonNull
  public final ImageView chatImage;

  /**
   * Typed as FEditText, so callers get that class's API without casting. The layout must declare
   * the same class, or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final FEditText chatInput;

  @NonNull
  public final ImageView chatLink;

  @NonNull
  public final ImageView chatLocation;

  @NonNull
  public final ImageView chatProp;

  @NonNull
  public final FTextView checkedTip;

  @NonNull
  public final ImageView emoji;

  /**
   * A custom EmojiView; like every other field, it is only looked up and stored, not initialised.
   */
  @NonNull
  public final EmojiView emojiView;

  @NonNull
  public final ImageView imageMessage;

  @NonNull
  public final ImageView imageMessageClear;

  @NonNull
  public final RelativeLayout imageMessageParentView;

  /**
   * imageMessageView and videoMessageView are androidx CardView. The layout must use that exact
   * class for the typed lookup in bind to succeed.
   */
  @NonNull
  public final CardView imageMessageView;

  @NonNull
  public final LinearLayout inputView;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final RoundedImageView linkMessage;

  @NonNull
  public final ImageView linkMessageClear;

  @NonNull
  public final RelativeLayout linkMessageParentView;

  @NonNull
  public final LinearLayout menuView;

  /**
   * The only field typed as plain View, so bind accepts any view class carrying this id. A layout
   * change to this element's class cannot break binding.
   */
  @NonNull
  public final View navigationBar;

  @NonNull
  public final FTextView poiName;

  @NonNull
  public final RecyclerView propRv;

  @NonNull
  public final LinearLayout propView;

  @NonNull
  public final ImageView send;

  @NonNull
  public final FrameLayout topView;

  @NonNull
  public final RoundedImageView videoMessage;

  @NonNull
  public final ImageView videoMessageClear;

  @NonNull
  public final RelativeLayout videoMessageParentView;

  @NonNull
  public final CardView videoMessageView;

  /**
   * A platform TextView, unlike checkedTip, poiName and voiceView, which are FTextView. Code that
   * treats all text fields alike must account for this difference.
   */
  @NonNull
  public final TextView voiceLength;

  /**
   * A RoundLinearLayout. Its voiceMessageParentView is a LinearLayout, not the RelativeLayout used
   * by the other ParentView fields, so layout params built for one group do not fit the other.
   */
  @NonNull
  public final RoundLinearLayout voiceMessage;

  @NonNull
  public final ImageView voiceMessageClear;

  @NonNull
  public final LinearLayout voiceMessageParentView;

  /**
   * The binding stores this VoiceRecorderView reference only and starts no recording.
   */
  @NonNull
  public final VoiceRecorderView voiceRecorder;

  @NonNull
  public final ImageView voiceSend;

  @NonNull
  public final FTextView voiceView;

  private WorldChatroomInputBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView addressMessage, @NonNull ImageView addressMessageClear,
      @NonNull RelativeLayout addressMessageParentView, @NonNull RecyclerView animEmojiRv,
      @NonNull FrameLayout bottomParent, @NonNull ImageView chatAnimEmoji,
      @NonNull ImageView chatCamera, @NonNull ImageView chatImage, @NonNull FEditText chatInput,
      @NonNull ImageView chatLink, @NonNull ImageView chatLocation, @NonNull ImageView chatProp,
      @NonNull FTextView checkedTip, @NonNull ImageView emoji, @NonNull EmojiView emojiView,
      @NonNull ImageView imageMessage, @NonNull ImageView imageMessageClear,
      @NonNull RelativeLayout imageMessageParentView, @NonNull CardView imageMessageView,
      @NonNull LinearLayout inputView, @NonNull ImageView ivVoice,
      @NonNull RoundedImageView linkMessage, @NonNull ImageView linkMessageClear,
      @NonNull RelativeLayout linkMessageParentView, @NonNull LinearLayout menuView,
      @NonNull View navigationBar, @NonNull FTextView poiName, @NonNull RecyclerView propRv,
      @NonNull LinearLayout propView, @NonNull ImageView send, @NonNull FrameLayout topView,
      @NonNull RoundedImageView videoMessage, @NonNull ImageView videoMessageClear,
      @NonNull RelativeLayout videoMessageParentView, @NonNull CardView videoMessageView,
      @NonNull TextView voiceLength, @NonNull RoundLinearLayout voiceMessage,
      @NonNull ImageView voiceMessageClear, @NonNull LinearLayout voiceMessageParentView,
      @NonNull VoiceRecorderView voiceRecorder, @NonNull ImageView voiceSend,
      @NonNull FTextView voiceView) {
    this.rootView = rootView;
    this.addressMessage = addressMessage;
    this.addressMessageClear = addressMessageClear;
    this.addressMessageParentView = addressMessageParentView;
    this.animEmojiRv = animEmojiRv;
    this.bottomParent = bottomParent;
    this.chatAnimEmoji = chatAnimEmoji;
    this.chatCamera = chatCamera;
    this.chatImage = chatImage;
    this.chatInput = chatInput;
    this.chatLink = chatLink;
    this.chatLocation = chatLocation;
    this.chatProp = chatProp;
    this.checkedTip = checkedTip;
    this.emoji = emoji;
    this.emojiView = emojiView;
    this.imageMessage = imageMessage;
    this.imageMessageClear = imageMessageClear;
    this.imageMessageParentView = imageMessageParentView;
    this.imageMessageView = imageMessageView;
    this.inputView = inputView;
    this.ivVoice = ivVoice;
    this.linkMessage = linkMessage;
    this.linkMessageClear = linkMessageClear;
    this.linkMessageParentView = linkMessageParentView;
    this.menuView = menuView;
    this.navigationBar = navigationBar;
    this.poiName = poiName;
    this.propRv = propRv;
    this.propView = propView;
    this.send = send;
    this.topView = topView;
    this.videoMessage = videoMessage;
    this.videoMessageClear = videoMessageClear;
    this.videoMessageParentView = videoMessageParentView;
    this.videoMessageView = videoMessageView;
    this.voiceLength = voiceLength;
    this.voiceMessage = voiceMessage;
    this.voiceMessageClear = voiceMessageClear;
    this.voiceMessageParentView = voiceMessageParentView;
    this.voiceRecorder = voiceRecorder;
    this.voiceSend = voiceSend;
    this.voiceView = voiceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorldChatroomInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root receives no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorldChatroomInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root itself, which bind
    // requires. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.world_chatroom_input, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorldChatroomInputBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this block with id still holding that view's id.
    // The code after the block reports only the first missing view, even if later ones are missing
    // too. Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.addressMessage;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // id. A match of a different class fails with ClassCastException at this assignment, not
      // with the missing-view message.
      RoundedImageView addressMessage = ViewBindings.findChildViewById(rootView, id);
      if (addressMessage == null) {
        break missingId;
      }

      id = R.id.addressMessageClear;
      ImageView addressMessageClear = ViewBindings.findChildViewById(rootView, id);
      if (addressMessageClear == null) {
        break missingId;
      }

      id = R.id.addressMessageParentView;
      RelativeLayout addressMessageParentView = ViewBindings.findChildViewById(rootView, id);
      if (addressMessageParentView == null) {
        break missingId;
      }

      id = R.id.animEmojiRv;
      RecyclerView animEmojiRv = ViewBindings.findChildViewById(rootView, id);
      if (animEmojiRv == null) {
        break missingId;
      }

      id = R.id.bottomParent;
      FrameLayout bottomParent = ViewBindings.findChildViewById(rootView, id);
      if (bottomParent == null) {
        break missingId;
      }

      id = R.id.chatAnimEmoji;
      ImageView chatAnimEmoji = ViewBindings.findChildViewById(rootView, id);
      if (chatAnimEmoji == null) {
        break missingId;
      }

      id = R.id.chatCamera;
      ImageView chatCamera = ViewBindings.findChildViewById(rootView, id);
      if (chatCamera == null) {
        break missingId;
      }

      id = R.id.chatImage;
      ImageView chatImage = ViewBindings.findChildViewById(rootView, id);
      if (chatImage == null) {
        break missingId;
      }

      id = R.id.chatInput;
      FEditText chatInput = ViewBindings.findChildViewById(rootView, id);
      if (chatInput == null) {
        break missingId;
      }

      id = R.id.chatLink;
      ImageView chatLink = ViewBindings.findChildViewById(rootView, id);
      if (chatLink == null) {
        break missingId;
      }

      id = R.id.chatLocation;
      ImageView chatLocation = ViewBindings.findChildViewById(rootView, id);
      if (chatLocation == null) {
        break missingId;
      }

      id = R.id.chatProp;
      ImageView chatProp = ViewBindings.findChildViewById(rootView, id);
      if (chatProp == null) {
        break missingId;
      }

      id = R.id.checkedTip;
      FTextView checkedTip = ViewBindings.findChildViewById(rootView, id);
      if (checkedTip == null) {
        break missingId;
      }

      id = R.id.emoji;
      ImageView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.emojiView;
      EmojiView emojiView = ViewBindings.findChildViewById(rootView, id);
      if (emojiView == null) {
        break missingId;
      }

      id = R.id.imageMessage;
      ImageView imageMessage = ViewBindings.findChildViewById(rootView, id);
      if (imageMessage == null) {
        break missingId;
      }

      id = R.id.imageMessageClear;
      ImageView imageMessageClear = ViewBindings.findChildViewById(rootView, id);
      if (imageMessageClear == null) {
        break missingId;
      }

      id = R.id.imageMessageParentView;
      RelativeLayout imageMessageParentView = ViewBindings.findChildViewById(rootView, id);
      if (imageMessageParentView == null) {
        break missingId;
      }

      id = R.id.imageMessageView;
      CardView imageMessageView = ViewBindings.findChildViewById(rootView, id);
      if (imageMessageView == null) {
        break missingId;
      }

      id = R.id.inputView;
      LinearLayout inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      // The resource id is R.id.iv_voice while the field is ivVoice. When renaming or searching
      // the layout XML, look for iv_voice.
      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.linkMessage;
      RoundedImageView linkMessage = ViewBindings.findChildViewById(rootView, id);
      if (linkMessage == null) {
        break missingId;
      }

      id = R.id.linkMessageClear;
      ImageView linkMessageClear = ViewBindings.findChildViewById(rootView, id);
      if (linkMessageClear == null) {
        break missingId;
      }

      id = R.id.linkMessageParentView;
      RelativeLayout linkMessageParentView = ViewBindings.findChildViewById(rootView, id);
      if (linkMessageParentView == null) {
        break missingId;
      }

      id = R.id.menuView;
      LinearLayout menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      // Since the variable is typed View, this lookup can only fail by the id being absent.
      View navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.poiName;
      FTextView poiName = ViewBindings.findChildViewById(rootView, id);
      if (poiName == null) {
        break missingId;
      }

      id = R.id.propRv;
      RecyclerView propRv = ViewBindings.findChildViewById(rootView, id);
      if (propRv == null) {
        break missingId;
      }

      id = R.id.propView;
      LinearLayout propView = ViewBindings.findChildViewById(rootView, id);
      if (propView == null) {
        break missingId;
      }

      id = R.id.send;
      ImageView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.topView;
      FrameLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.videoMessage;
      RoundedImageView videoMessage = ViewBindings.findChildViewById(rootView, id);
      if (videoMessage == null) {
        break missingId;
      }

      id = R.id.videoMessageClear;
      ImageView videoMessageClear = ViewBindings.findChildViewById(rootView, id);
      if (videoMessageClear == null) {
        break missingId;
      }

      id = R.id.videoMessageParentView;
      RelativeLayout videoMessageParentView = ViewBindings.findChildViewById(rootView, id);
      if (videoMessageParentView == null) {
        break missingId;
      }

      id = R.id.videoMessageView;
      CardView videoMessageView = ViewBindings.findChildViewById(rootView, id);
      if (videoMessageView == null) {
        break missingId;
      }

      id = R.id.voiceLength;
      TextView voiceLength = ViewBindings.findChildViewById(rootView, id);
      if (voiceLength == null) {
        break missingId;
      }

      id = R.id.voiceMessage;
      RoundLinearLayout voiceMessage = ViewBindings.findChildViewById(rootView, id);
      if (voiceMessage == null) {
        break missingId;
      }

      id = R.id.voiceMessageClear;
      ImageView voiceMessageClear = ViewBindings.findChildViewById(rootView, id);
      if (voiceMessageClear == null) {
        break missingId;
      }

      id = R.id.voiceMessageParentView;
      LinearLayout voiceMessageParentView = ViewBindings.findChildViewById(rootView, id);
      if (voiceMessageParentView == null) {
        break missingId;
      }

      id = R.id.voiceRecorder;
      VoiceRecorderView voiceRecorder = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecorder == null) {
        break missingId;
      }

      id = R.id.voiceSend;
      ImageView voiceSend = ViewBindings.findChildViewById(rootView, id);
      if (voiceSend == null) {
        break missingId;
      }

      id = R.id.voiceView;
      FTextView voiceView = ViewBindings.findChildViewById(rootView, id);
      if (voiceView == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. The cast of rootView
      // to LinearLayout runs only after all forty-two lookups have succeeded.
      return new WorldChatroomInputBinding((LinearLayout) rootView, addressMessage,
          addressMessageClear, addressMessageParentView, animEmojiRv, bottomParent, chatAnimEmoji,
          chatCamera, chatImage, chatInput, chatLink, chatLocation, chatProp, checkedTip, emoji,
          emojiView, imageMessage, imageMessageClear, imageMessageParentView, imageMessageView,
          inputView, ivVoice, linkMessage, linkMessageClear, linkMessageParentView, menuView,
          navigationBar, poiName, propRv, propView, send, topView, videoMessage, videoMessageClear,
          videoMessageParentView, videoMessageView, voiceLength, voiceMessage, voiceMessageClear,
          voiceMessageParentView, voiceRecorder, voiceSend, voiceView);
    }
    // For example, if voiceSend is absent, every lookup up to voiceRecorder succeeds, id is left
    // at R.id.voiceSend, and the exception message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
