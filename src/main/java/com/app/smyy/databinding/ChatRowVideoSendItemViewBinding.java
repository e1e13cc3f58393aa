/*
 * Gives typed access to the eight views of the chat_row_video_send_item_view layout. It pairs
 * videoThumb and videoLength with the sendingStatus progress bar and sendFail image bound for sent
 * rows. inflate creates the layout and passes its root to bind, which resolves each child by id in
 * a fixed order and builds the binding only once all are found. The first missing id ends the scan
 * with a NullPointerException naming it.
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

public final class ChatRowVideoSendItemViewBinding implements ViewBinding {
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

  @NonNull
  public final ProgressBar sendingStatus;

  @NonNull
  public final FTextView time;

  @NonNull
  public final FTextView videoLength;

  /**
   * Must be a RoundedImageView in the layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView videoThumb;

  private ChatRowVideoSendItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull RoundRelativeLayout contentParent,
      @NonNull ImageView propImage, @NonNull ImageView sendFail, @NonNull ProgressBar sendingStatus,
      @NonNull FTextView time, @NonNull FTextView videoLength,
      @NonNull RoundedImageView videoThumb) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.contentParent = contentParent;
    this.propImage = propImage;
    this.sendFail = sendFail;
    this.sendingStatus = sendingStatus;
    this.time = time;
    this.videoLength = videoLength;
    this.videoThumb = videoThumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRowVideoSendItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The resulting row is detached and carries no layout params from a parent, so the caller must
    // attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRowVideoSendItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent shape the layout params while the returned
    // view stays the row root that bind expects.
    View root = inflater.inflate(R.layout.chat_row_video_send_item_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRowVideoSendItemViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.avatar;
      // Only children of rootView are searched, and the scan stops at the first null result.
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

      id = R.id.videoLength;
      FTextView videoLength = ViewBindings.findChildViewById(rootView, id);
      if (videoLength == null) {
        break missingId;
      }

      id = R.id.videoThumb;
      RoundedImageView videoThumb = ViewBindings.findChildViewById(rootView, id);
      if (videoThumb == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after all eight lookups and throws ClassCastException if
      // the layout's top element is another type.
      return new ChatRowVideoSendItemViewBinding((LinearLayout) rootView, avatar, contentParent,
          propImage, sendFail, sendingStatus, time, videoLength, videoThumb);
    }
    // id holds the last id tried; if the first five views resolve but time does not, the message
    // names time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
