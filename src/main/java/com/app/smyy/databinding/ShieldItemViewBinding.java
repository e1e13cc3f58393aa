/*
 * Wraps the shield_item_view layout so callers reach its avatar, cancel label, nickname, signature
 * and two icon views through typed fields instead of repeated lookups. Either inflate overload
 * builds the view tree and hands it to bind. Callers can also use bind alone on a tree inflated
 * elsewhere, such as a recycled list row. Every field is final and set once in the private
 * constructor, so a binding always describes the tree it was built from.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FTextView;
import com.app.smyy.view.widget.roundImage.RoundedImageView;

public final class ShieldItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final FTextView cancel;

  /**
   * This is the root view stored under a second name, because bind casts the root instead of
   * looking it up. Changes made through itemView also affect getRoot().
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final FTextView nickname;

  @NonNull
  public final FTextView signature;

  @NonNull
  public final ImageView verifyType;

  @NonNull
  public final ImageView vipIcon;

  private ShieldItemViewBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull FTextView cancel, @NonNull LinearLayout itemView, @NonNull FTextView nickname,
      @NonNull FTextView signature, @NonNull ImageView verifyType, @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cancel = cancel;
    this.itemView = itemView;
    this.nickname = nickname;
    this.signature = signature;
    this.verifyType = verifyType;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShieldItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShieldItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout always inflates with attach set to false, and parent is passed only so the
    // inflater can build the root's layout params from it. Attaching is done explicitly below, so
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.shield_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShieldItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cancel;
      FTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException. That happens only
      // after avatar and cancel have already been found.
      LinearLayout itemView = (LinearLayout) rootView;

      id = R.id.nickname;
      FTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.signature;
      FTextView signature = ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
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

      return new ShieldItemViewBinding((LinearLayout) rootView, avatar, cancel, itemView, nickname,
          signature, verifyType, vipIcon);
    }
    // Example: if the layout lacks nickname, id still holds R.id.nickname when the block is left.
    // The message then reads "Missing required view with ID: " followed by a name of the form
    // package:id/nickname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
