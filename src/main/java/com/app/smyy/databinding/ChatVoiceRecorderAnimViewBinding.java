/*
 * Binds chat_voice_recorder_anim_view, a RelativeLayout root with two ImageViews and a TextView,
 * to final fields. The layout's snake_case IDs (iv_icon, mic_image, recording_hint) appear here as
 * camelCase fields, so a missing-view error quotes the snake_case name, not the field name. As in
 * the sibling bindings, inflate funnels into bind, which finds the children in order and
 * constructs the binding only when all three exist.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;

public final class ChatVoiceRecorderAnimViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView micImage;

  /**
   * A plain TextView, not the app's FTextView, so any TextView subclass in the layout satisfies
   * this lookup.
   */
  @NonNull
  public final TextView recordingHint;

  private ChatVoiceRecorderAnimViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView micImage, @NonNull TextView recordingHint) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.micImage = micImage;
    this.recordingHint = recordingHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatVoiceRecorderAnimViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; attaching happens afterwards, and
   * only when attachToParent is true and the parent is non-null.
   */
  @NonNull
  public static ChatVoiceRecorderAnimViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_voice_recorder_anim_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatVoiceRecorderAnimViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A failed lookup breaks here with id holding the ID that was not found; e.g. if mic_image is
    // missing, iv_icon succeeds first and the message names mic_image.
    missingId: {
      // The resource ID is iv_icon, while the field it fills is ivIcon.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.mic_image;
      ImageView micImage = ViewBindings.findChildViewById(rootView, id);
      if (micImage == null) {
        break missingId;
      }

      id = R.id.recording_hint;
      TextView recordingHint = ViewBindings.findChildViewById(rootView, id);
      if (recordingHint == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException.
      return new ChatVoiceRecorderAnimViewBinding((RelativeLayout) rootView, ivIcon, micImage,
          recordingHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
