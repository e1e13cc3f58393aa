/*
 * Holds the views of one moment_comment_item_view entry: avatar, nickname, date and content text,
 * a like icon and count with their likeView container, a replyNumber FCheckBox and the verifyType
 * and vipIcon images. bind resolves all eleven children by id under the LinearLayout root and only
 * then builds the object, so none of the public fields is null once it returns. inflate produces
 * the root and passes it to bind, and getRoot returns that same root.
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
import com.app.smyy.view.widget.FCheckBox;
import com.app.smyy.view.widget.FTextView;
import com.app.smyy.view.widget.roundImage.RoundedImageView;

public final class MomentCommentItemViewBinding implements ViewBinding {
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

  @NonNull
  public final FCheckBox replyNumber;

  @NonNull
  public final ImageView verifyType;

  @NonNull
  public final ImageView vipIcon;

  private MomentCommentItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull FTextView content, @NonNull FTextView date,
      @NonNull LinearLayout itemView, @NonNull ImageView likeIcon, @NonNull FTextView likeNumber,
      @NonNull LinearLayout likeView, @NonNull FTextView nickname, @NonNull FCheckBox replyNumber,
      @NonNull ImageView verifyType, @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.date = date;
    this.itemView = itemView;
    this.likeIcon = likeIcon;
    this.likeNumber = likeNumber;
    this.likeView = likeView;
    this.nickname = nickname;
    this.replyNumber = replyNumber;
    this.verifyType = verifyType;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentCommentItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not derived from any container and the root
    // is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentCommentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only borrows parent's layout params. Attaching is
    // left to the caller's flag, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.moment_comment_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentCommentItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Any break leaves the labeled block with id set to the view that was not found, skipping the
    // return.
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

      // Here itemView is a view looked up by id inside the root, unlike the reply item binding,
      // where itemView is the root itself. The layout must therefore contain a view with this id
      // below the root.
      id = R.id.itemView;
      LinearLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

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

      // replyNumber is typed FCheckBox rather than a text view. The element in the layout must be
      // of that type, or this assignment fails with ClassCastException.
      id = R.id.replyNumber;
      FCheckBox replyNumber = ViewBindings.findChildViewById(rootView, id);
      if (replyNumber == null) {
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

      // All eleven lookups have succeeded by this point, so the only remaining failure is the cast
      // of the root to LinearLayout.
      return new MomentCommentItemViewBinding((LinearLayout) rootView, avatar, content, date,
          itemView, likeIcon, likeNumber, likeView, nickname, replyNumber, verifyType, vipIcon);
    }
    // Example: with avatar, content and date found but itemView absent, id is R.id.itemView and
    // the message ends in a name of the form package:id/itemView. getResourceName itself throws
    // Resources.NotFoundException for an id with no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
