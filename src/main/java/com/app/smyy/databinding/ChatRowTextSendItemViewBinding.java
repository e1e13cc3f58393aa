/*
 * Gives typed access to the seven views of the chat_row_text_send_item_view layout, including
 * textContent and the sendingStatus progress bar beside the sendFail image. inflate creates the
 * layout and hands the root to bind. bind resolves each id in turn and constructs the binding only
 * once every view has been found. The first miss raises a NullPointerException naming that id.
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

public final class ChatRowTextSendItemViewBinding implements ViewBinding {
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
   * Declared as ProgressBar, so the view with id sendingStatus must be a ProgressBar or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar sendingStatus;

  @NonNull
  public final FTextView textContent;

  @NonNull
  public final FTextView time;

  private ChatRowTextSendItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull RoundRelativeLayout contentParent,
      @NonNull ImageView propImage, @NonNull ImageView sendFail, @NonNull ProgressBar sendingStatus,
      @NonNull FTextView textContent, @NonNull FTextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.contentParent = contentParent;
    this.propImage = propImage;
    this.sendFail = sendFail;
    this.sendingStatus = sendingStatus;
    this.textContent = textContent;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRowTextSendItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned row is unattached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRowTextSendItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row root, not parent, while still using
    // parent for layout params.
    View root = inflater.inflate(R.layout.chat_row_text_send_item_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRowTextSendItemViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.avatar;
      // Lookups run in a fixed order and stop at the first null, so only one missing id is ever
      // reported.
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

      id = R.id.textContent;
      FTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.time;
      FTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The unchecked root cast requires a LinearLayout at the layout's top level.
      return new ChatRowTextSendItemViewBinding((LinearLayout) rootView, avatar, contentParent,
          propImage, sendFail, sendingStatus, textContent, time);
    }
    // For example, if avatar, contentParent and propImage resolve but sendFail does not, id is
    // R.id.sendFail and the message shows its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
