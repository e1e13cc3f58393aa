/*
 * Binds the chat_row_voice_send_item_view layout, whose LinearLayout root holds eight required
 * child views, including a ProgressBar and an image named sendFail. The flow matches the other
 * bindings: an inflate overload inflates the layout and passes the root to bind, which finds each
 * child by ID in order and either returns a fully populated binding or throws naming the first
 * absent ID. All fields are final and set once, in the private constructor.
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

public final class ChatRowVoiceSendItemViewBinding implements ViewBinding {
  /**
   * Returned as-is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final RoundRelativeLayout contentParent;

  @NonNull
  public final ImageView propImage;

  @NonNull
  public final ImageView sendFail;

  /**
   * Typed as ProgressBar, so the view under this ID must be a ProgressBar or a subclass of it.
   */
  @NonNull
  public final ProgressBar sendingStatus;

  @NonNull
  public final FTextView time;

  @NonNull
  public final ImageView voiceIcon;

  @NonNull
  public final FTextView voiceLength;

  /**
   * Parameters are positional and several share a type (four ImageViews, two FTextViews), so a
   * reordering that swaps two of them still compiles and binds the wrong views.
   */
  private ChatRowVoiceSendItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull RoundRelativeLayout contentParent,
      @NonNull ImageView propImage, @NonNull ImageView sendFail,
      @NonNull ProgressBar sendingStatus, @NonNull FTextView time, @NonNull ImageView voiceIcon,
      @NonNull FTextView voiceLength) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.contentParent = contentParent;
    this.propImage = propImage;
    this.sendFail = sendFail;
    this.sendingStatus = sendingStatus;
    this.time = time;
    this.voiceIcon = voiceIcon;
    this.voiceLength = voiceLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout params from the XML are not applied, and the caller must
   * attach the view later.
   */
  @NonNull
  public static ChatRowVoiceSendItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static ChatRowVoiceSendItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_row_voice_send_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated by any means, provided it is a LinearLayout containing all eight IDs.
   */
  @NonNull
  public static ChatRowVoiceSendItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is reassigned before each lookup, so after a break it identifies the view that was not
    // found. If sendingStatus is missing, for example, four lookups succeed first and the error
    // names sendingStatus.
    missingId: {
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

      // The root is cast only once all children are found; a non-LinearLayout root throws
      // ClassCastException here.
      return new ChatRowVoiceSendItemViewBinding((LinearLayout) rootView, avatar, contentParent,
          propImage, sendFail, sendingStatus, time, voiceIcon, voiceLength);
    }
    // getResourceName converts the ID into its full package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
