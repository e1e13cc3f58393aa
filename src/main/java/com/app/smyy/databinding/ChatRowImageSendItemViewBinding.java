/*
 * Inflates the chat_row_image_send_item_view layout and binds its root LinearLayout plus seven
 * named child views, among them a ProgressBar and the sendFail ImageView. inflate builds the tree
 * and passes it to bind; bind checks each child id in order and reaches the private constructor
 * only when none is missing. Callers therefore get either a binding with every field set or a
 * NullPointerException naming the first id that was not found.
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

public final class ChatRowImageSendItemViewBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final RoundRelativeLayout contentParent;

  @NonNull
  public final RoundedImageView imageContent;

  @NonNull
  public final ImageView propImage;

  @NonNull
  public final ImageView sendFail;

  /**
   * Non-null like every public field here, because bind rejects the tree before construction when
   * this ProgressBar is absent.
   */
  @NonNull
  public final ProgressBar sendingStatus;

  @NonNull
  public final FTextView time;

  private ChatRowImageSendItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull RoundRelativeLayout contentParent,
      @NonNull RoundedImageView imageContent, @NonNull ImageView propImage,
      @NonNull ImageView sendFail, @NonNull ProgressBar sendingStatus, @NonNull FTextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.contentParent = contentParent;
    this.imageContent = imageContent;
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
  public static ChatRowImageSendItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from a parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRowImageSendItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent, if present, only shapes the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.chat_row_image_send_item_view, parent, false);
    // attachToParent true needs a non-null parent, or addView throws. The view is attached before
    // bind, so a bind failure leaves it in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRowImageSendItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The first null in this sequence stops binding; with both sendFail and time missing, only
      // sendFail is reported.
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

      id = R.id.imageContent;
      RoundedImageView imageContent = ViewBindings.findChildViewById(rootView, id);
      if (imageContent == null) {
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

      // Throws ClassCastException if the root view passed to bind is not a LinearLayout.
      return new ChatRowImageSendItemViewBinding((LinearLayout) rootView, avatar, contentParent,
          imageContent, propImage, sendFail, sendingStatus, time);
    }
    // getResourceName yields a package:type/entry string such as one ending in :id/sendingStatus,
    // and itself throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
