/*
 * Wraps the moment_detail_header_view layout: inflate builds the view tree and passes its root to
 * bind. bind looks up fifteen child views by ID and stores them, with the root, in the final
 * fields of a new instance. The constructor is private, so callers get an instance only through
 * inflate or bind, then read the public fields or getRoot. Each instance holds references into one
 * inflated tree and no state is shared between instances. A missing child stops construction with
 * an exception that names the missing ID.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FTextView;
import com.app.smyy.view.widget.roundImage.RoundedImageView;
import com.app.smyy.view.widget.roundLayout.RoundLinearLayout;

public final class MomentDetailHeaderViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a LinearLayout, the type that bind casts the root
   * to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView address;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final FTextView commentCount;

  @NonNull
  public final FTextView content;

  @NonNull
  public final FTextView date;

  @NonNull
  public final FTextView goodName;

  @NonNull
  public final RoundLinearLayout goodView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final RecyclerView imageRv;

  @NonNull
  public final RecyclerView likeAvatarRv;

  @NonNull
  public final FTextView nickname;

  @NonNull
  public final ImageView operate;

  @NonNull
  public final ImageView verifyType;

  @NonNull
  public final ImageView vipIcon;

  /**
   * Private, so instances exist only through bind, which calls it only after every lookup has
   * returned a non-null view; the fields are final and never reassigned.
   */
  private MomentDetailHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView address, @NonNull ImageView addressIcon,
      @NonNull RoundedImageView avatar, @NonNull FTextView commentCount, @NonNull FTextView content,
      @NonNull FTextView date, @NonNull FTextView goodName, @NonNull RoundLinearLayout goodView,
      @NonNull RoundedImageView image, @NonNull RecyclerView imageRv,
      @NonNull RecyclerView likeAvatarRv, @NonNull FTextView nickname, @NonNull ImageView operate,
      @NonNull ImageView verifyType, @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.address = address;
    this.addressIcon = addressIcon;
    this.avatar = avatar;
    this.commentCount = commentCount;
    this.content = content;
    this.date = date;
    this.goodName = goodName;
    this.goodView = goodView;
    this.image = image;
    this.imageRv = imageRv;
    this.likeAvatarRv = likeAvatarRv;
    this.nickname = nickname;
    this.operate = operate;
    this.verifyType = verifyType;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentDetailHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and then adds the root itself. parent is still
   * passed so the inflater can build the root's layout params from it. Passing true with a null
   * parent makes parent.addView throw a NullPointerException.
   */
  @NonNull
  public static MomentDetailHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_detail_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentDetailHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding exactly the
    // ID that returned null. Lookups run in the order written: if both date and nickname were
    // absent, date is the one reported.
    missingId: {
      id = R.id.address;
      FTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressIcon;
      ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.commentCount;
      FTextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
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

      id = R.id.goodName;
      FTextView goodName = ViewBindings.findChildViewById(rootView, id);
      if (goodName == null) {
        break missingId;
      }

      id = R.id.goodView;
      RoundLinearLayout goodView = ViewBindings.findChildViewById(rootView, id);
      if (goodView == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageRv;
      RecyclerView imageRv = ViewBindings.findChildViewById(rootView, id);
      if (imageRv == null) {
        break missingId;
      }

      id = R.id.likeAvatarRv;
      RecyclerView likeAvatarRv = ViewBindings.findChildViewById(rootView, id);
      if (likeAvatarRv == null) {
        break missingId;
      }

      id = R.id.nickname;
      FTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.operate;
      ImageView operate = ViewBindings.findChildViewById(rootView, id);
      if (operate == null) {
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

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException, after all fifteen children were found.
      return new MomentDetailHeaderViewBinding((LinearLayout) rootView, address, addressIcon,
          avatar, commentCount, content, date, goodName, goodView, image, imageRv, likeAvatarRv,
          nickname, operate, verifyType, vipIcon);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so the message names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
