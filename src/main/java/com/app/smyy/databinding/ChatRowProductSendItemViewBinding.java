/*
 * Gives typed access to the views of the chat_row_product_send_item_view layout. Either inflate
 * overload creates the layout and passes its root to bind. bind looks up nine required children by
 * id, avatar first and time last, and constructs the binding only when every one is found. A
 * missing child ends the lookup with a NullPointerException naming its id, so a layout edit that
 * drops or renames one of these views fails when the row is bound rather than at a later field
 * access. Instances keep only these final view references.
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

public final class ChatRowProductSendItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final RoundRelativeLayout contentParent;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final FTextView productTitle;

  @NonNull
  public final ImageView propImage;

  @NonNull
  public final ImageView sendFail;

  @NonNull
  public final ProgressBar sendingStatus;

  @NonNull
  public final FTextView time;

  private ChatRowProductSendItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull RoundRelativeLayout contentParent,
      @NonNull View dividerLine, @NonNull ImageView productImage,
      @NonNull FTextView productTitle, @NonNull ImageView propImage, @NonNull ImageView sendFail,
      @NonNull ProgressBar sendingStatus, @NonNull FTextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.contentParent = contentParent;
    this.dividerLine = dividerLine;
    this.productImage = productImage;
    this.productTitle = productTitle;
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
  public static ChatRowProductSendItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToParent false, the row comes back detached, and the caller must
    // add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRowProductSendItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater still takes layout params from parent but
    // returns the row root, which is what bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.chat_row_product_send_item_view, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws before any binding
      // exists.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRowProductSendItemViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing there carries the id.
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.contentParent;
      RoundRelativeLayout contentParent = ViewBindings.findChildViewById(rootView, id);
      if (contentParent == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productTitle;
      FTextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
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

      // A root that is not a LinearLayout throws ClassCastException here, and only after all nine
      // lookups have passed.
      return new ChatRowProductSendItemViewBinding((LinearLayout) rootView, avatar, contentParent,
          dividerLine, productImage, productTitle, propImage, sendFail, sendingStatus, time);
    }
    // id still holds the value set just before the break, so the message names the first missing
    // view; if avatar and contentParent resolve but dividerLine does not, it names dividerLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
