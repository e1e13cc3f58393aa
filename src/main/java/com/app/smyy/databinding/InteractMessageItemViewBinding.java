/*
 * Binds interact_message_item_view. The binding holds the LinearLayout root twice, privately as
 * rootView and publicly as itemView, plus eight children found by id: RoundedImageViews,
 * FTextViews, an ImageView and a plain View. inflate creates the tree and defers to bind, which
 * resolves each child in a fixed order and stops at the first absent one. The resulting binding
 * holds final references, so callers can reuse it without further lookups.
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

public final class InteractMessageItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final FTextView content;

  @NonNull
  public final FTextView date;

  /**
   * Same object as the root returned by getRoot; bind sets it by cast, not by an id lookup.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final ImageView messageType;

  @NonNull
  public final FTextView momentContent;

  @NonNull
  public final RoundedImageView momentImage;

  @NonNull
  public final FTextView nickname;

  /**
   * Typed as plain View, so callers need their own cast to reach any subtype-specific methods.
   */
  @NonNull
  public final View unread;

  private InteractMessageItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull FTextView content, @NonNull FTextView date,
      @NonNull LinearLayout itemView, @NonNull ImageView messageType,
      @NonNull FTextView momentContent, @NonNull RoundedImageView momentImage,
      @NonNull FTextView nickname, @NonNull View unread) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.date = date;
    this.itemView = itemView;
    this.messageType = messageType;
    this.momentContent = momentContent;
    this.momentImage = momentImage;
    this.nickname = nickname;
    this.unread = unread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InteractMessageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InteractMessageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so the value handed to bind is always the inflated
    // layout root, never the parent.
    View root = inflater.inflate(R.layout.interact_message_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InteractMessageItemViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Checks run avatar, content, date, messageType, momentContent, momentImage, nickname, unread.
    // When content and unread are both missing, the error names content.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      FTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      FTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // This step never breaks out, so it needs no id assignment. findChildViewById would not find
      // the root anyway, because it searches only its descendants.
      LinearLayout itemView = (LinearLayout) rootView;

      id = R.id.messageType;
      ImageView messageType = ViewBindings.findChildViewById(rootView, id);
      if (messageType == null) {
        break missingId;
      }

      id = R.id.momentContent;
      FTextView momentContent = ViewBindings.findChildViewById(rootView, id);
      if (momentContent == null) {
        break missingId;
      }

      id = R.id.momentImage;
      RoundedImageView momentImage = ViewBindings.findChildViewById(rootView, id);
      if (momentImage == null) {
        break missingId;
      }

      id = R.id.nickname;
      FTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.unread;
      View unread = ViewBindings.findChildViewById(rootView, id);
      if (unread == null) {
        break missingId;
      }

      // rootView and itemView receive the same cast object.
      return new InteractMessageItemViewBinding((LinearLayout) rootView, avatar, content, date,
          itemView, messageType, momentContent, momentImage, nickname, unread);
    }
    // Only reached via break, with id holding the last id assigned before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
