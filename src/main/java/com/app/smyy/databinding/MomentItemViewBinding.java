/*
 * Wraps the moment_item_view layout: inflate builds the tree and passes its root to bind. bind
 * looks up sixteen child views by ID and also keeps the root itself as itemView. It then stores
 * all of them in the final public fields of a new instance. Instances come only from inflate or
 * bind because the constructor is private. The first child whose lookup returns null ends binding
 * with a NullPointerException naming that ID.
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
import com.app.smyy.view.widget.expandabletext.ExpandableTextView;
import com.app.smyy.view.widget.roundImage.RoundedImageView;
import com.app.smyy.view.widget.roundLayout.RoundLinearLayout;

public final class MomentItemViewBinding implements ViewBinding {
  /**
   * Holds the same object as itemView; this one is returned by getRoot.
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
  public final FTextView content;

  @NonNull
  public final FTextView date;

  @NonNull
  public final ExpandableTextView expandContent;

  @NonNull
  public final FTextView goodName;

  @NonNull
  public final RoundLinearLayout goodView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final RecyclerView imageRv;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by searching the children.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final FTextView likeUser;

  @NonNull
  public final RoundLinearLayout likeView;

  @NonNull
  public final FTextView nickname;

  @NonNull
  public final ImageView operate;

  @NonNull
  public final ImageView verifyType;

  @NonNull
  public final ImageView vipIcon;

  /**
   * Called only from bind, after every lookup has returned a non-null view; all fields are final,
   * so the references stay fixed for the life of the instance.
   */
  private MomentItemViewBinding(@NonNull LinearLayout rootView, @NonNull FTextView address,
      @NonNull ImageView addressIcon, @NonNull RoundedImageView avatar, @NonNull FTextView content,
      @NonNull FTextView date, @NonNull ExpandableTextView expandContent,
      @NonNull FTextView goodName, @NonNull RoundLinearLayout goodView,
      @NonNull RoundedImageView image, @NonNull RecyclerView imageRv,
      @NonNull LinearLayout itemView, @NonNull FTextView likeUser,
      @NonNull RoundLinearLayout likeView, @NonNull FTextView nickname, @NonNull ImageView operate,
      @NonNull ImageView verifyType, @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.address = address;
    this.addressIcon = addressIcon;
    this.avatar = avatar;
    this.content = content;
    this.date = date;
    this.expandContent = expandContent;
    this.goodName = goodName;
    this.goodView = goodView;
    this.image = image;
    this.imageRv = imageRv;
    this.itemView = itemView;
    this.likeUser = likeUser;
    this.likeView = likeView;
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
  public static MomentItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and adds the root to parent afterwards, when asked.
   * parent is still passed so the root's layout params are built from it. Passing true with a null
   * parent makes parent.addView throw a NullPointerException.
   */
  @NonNull
  public static MomentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id before searching, so a break leaves id naming the view that
    // was not found. The order is fixed: if both content and vipIcon were missing, content is
    // reported.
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

      id = R.id.expandContent;
      ExpandableTextView expandContent = ViewBindings.findChildViewById(rootView, id);
      if (expandContent == null) {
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

      // Taken by cast instead of findChildViewById, so this step never breaks out of the block. If
      // the root is not a LinearLayout, a ClassCastException is thrown here, after the first ten
      // lookups succeeded and before likeUser is searched.
      LinearLayout itemView = (LinearLayout) rootView;

      id = R.id.likeUser;
      FTextView likeUser = ViewBindings.findChildViewById(rootView, id);
      if (likeUser == null) {
        break missingId;
      }

      id = R.id.likeView;
      RoundLinearLayout likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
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

      // The root reaches the constructor twice: once as rootView and once through itemView.
      return new MomentItemViewBinding((LinearLayout) rootView, address, addressIcon, avatar,
          content, date, expandContent, goodName, goodView, image, imageRv, itemView, likeUser,
          likeView, nickname, operate, verifyType, vipIcon);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
