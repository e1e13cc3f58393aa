/*
 * Inflates the chat_row_location_send_item_view layout and binds its root LinearLayout with eight
 * named child views, among them addressTitle, addressDetail, a ProgressBar and the sendFail
 * ImageView. inflate creates the tree and passes it to bind, and bind can also be called on an
 * existing tree. bind checks the ids in a fixed order and constructs the binding only when all are
 * present. Otherwise it throws a NullPointerException that names the first missing id.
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

public final class ChatRowLocationSendItemViewBinding implements ViewBinding {
  /**
   * Private; exposed only via getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All public fields are final and non-null, since the private constructor is only reached from
   * bind after each view passes its null check.
   */
  @NonNull
  public final FTextView addressDetail;

  @NonNull
  public final FTextView addressTitle;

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

  private ChatRowLocationSendItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView addressDetail, @NonNull FTextView addressTitle,
      @NonNull RoundedImageView avatar, @NonNull RoundRelativeLayout contentParent,
      @NonNull ImageView propImage, @NonNull ImageView sendFail,
      @NonNull ProgressBar sendingStatus, @NonNull FTextView time) {
    this.rootView = rootView;
    this.addressDetail = addressDetail;
    this.addressTitle = addressTitle;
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
  public static ChatRowLocationSendItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root carries no LayoutParams from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRowLocationSendItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the optional parent just supplies LayoutParams
    // for the root.
    View root = inflater.inflate(R.layout.chat_row_location_send_item_view, parent, false);
    // A null parent with attachToParent true throws NullPointerException here. Since the root is
    // added before bind, a bind failure still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRowLocationSendItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The first null found stops the search: with sendFail and time both absent, the exception
      // reports only sendFail.
      id = R.id.addressDetail;
      FTextView addressDetail = ViewBindings.findChildViewById(rootView, id);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      FTextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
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

      // A root that is not itself a LinearLayout makes this cast throw ClassCastException.
      return new ChatRowLocationSendItemViewBinding((LinearLayout) rootView, addressDetail,
          addressTitle, avatar, contentParent, propImage, sendFail, sendingStatus, time);
    }
    // getResourceName converts the id to package:type/entry form, ending in :id/sendFail for the
    // case above, and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
