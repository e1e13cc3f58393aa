/*
 * Holds the six child views of the choose_friend_item_view layout: a RoundedImageView, three
 * ImageViews, a plain View and an FTextView under a FrameLayout root. inflate builds the tree and
 * passes its root to bind. bind resolves the six IDs in declaration order and creates the binding
 * only when all are present. Otherwise it throws NullPointerException with the resource name of
 * the first absent one.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FTextView;
import com.app.smyy.view.widget.roundImage.RoundedImageView;

public final class ChooseFriendItemViewBinding implements ViewBinding {
  /**
   * The root is cast to FrameLayout in bind, so the layout's top-level element must be a
   * FrameLayout or binding throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final View disableView;

  @NonNull
  public final FTextView nickname;

  @NonNull
  public final ImageView verifyType;

  @NonNull
  public final ImageView vipIcon;

  private ChooseFriendItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull ImageView checkbox, @NonNull View disableView,
      @NonNull FTextView nickname, @NonNull ImageView verifyType, @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.checkbox = checkbox;
    this.disableView = disableView;
    this.nickname = nickname;
    this.verifyType = verifyType;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseFriendItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller is responsible for adding the root to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseFriendItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching here would return the parent and
    // break the lookups in bind.
    View root = inflater.inflate(R.layout.choose_friend_item_view, parent, false);
    // Adding by hand requires parent to be non-null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseFriendItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Order matters only for the error: avatar is checked first, vipIcon last.
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.disableView;
      View disableView = ViewBindings.findChildViewById(rootView, id);
      if (disableView == null) {
        break missingId;
      }

      id = R.id.nickname;
      FTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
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

      // All six views were found, so every constructor argument is non-null.
      return new ChooseFriendItemViewBinding((FrameLayout) rootView, avatar, checkbox, disableView,
          nickname, verifyType, vipIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
