/*
 * Holds the views of one moment_comment_reply_item_view entry: avatar, nickname, date, content,
 * and a like icon and count inside likeView. itemView is the LinearLayout root itself rather than
 * a looked-up child, so it and getRoot return the same view. bind resolves the seven children in
 * order and builds the object only when every one is present. inflate creates the root and passes
 * it to bind.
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

public final class MomentCommentReplyItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final FTextView content;

  @NonNull
  public final FTextView date;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final FTextView likeNumber;

  @NonNull
  public final LinearLayout likeView;

  @NonNull
  public final FTextView nickname;

  private MomentCommentReplyItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull FTextView content, @NonNull FTextView date,
      @NonNull LinearLayout itemView, @NonNull ImageView likeIcon, @NonNull FTextView likeNumber,
      @NonNull LinearLayout likeView, @NonNull FTextView nickname) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.date = date;
    this.itemView = itemView;
    this.likeIcon = likeIcon;
    this.likeNumber = likeNumber;
    this.likeView = likeView;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentCommentReplyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentCommentReplyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that only parent's layout params are used, and attaching is done
    // below by the caller's flag. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.moment_comment_reply_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentCommentReplyItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Any failed lookup breaks out with id naming that child, and control skips straight to the
    // exception.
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

      // The root is used as itemView directly, so no id lookup or null check is needed. id still
      // holds R.id.date at this point, but no break follows before it is reassigned.
      LinearLayout itemView = (LinearLayout) rootView;

      id = R.id.likeIcon;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.likeNumber;
      FTextView likeNumber = ViewBindings.findChildViewById(rootView, id);
      if (likeNumber == null) {
        break missingId;
      }

      id = R.id.likeView;
      LinearLayout likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.nickname;
      FTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // The root is cast once more for the root field, making itemView and getRoot one and the
      // same view.
      return new MomentCommentReplyItemViewBinding((LinearLayout) rootView, avatar, content, date,
          itemView, likeIcon, likeNumber, likeView, nickname);
    }
    // Example: if likeNumber is missing, id is R.id.likeNumber, and the message ends in a name of
    // the form package:id/likeNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
