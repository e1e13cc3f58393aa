/*
 * Binds a row layout with a LinearLayout root holding a rounded avatar, a nickname text and two
 * ImageView icons. Both inflate overloads feed the new view to bind. bind looks up the four
 * children by id in order and builds the binding only when every one exists; otherwise it throws a
 * NullPointerException naming the first missing id. The binding keeps references only, leaving
 * image loading and text to its owner.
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

/**
 * 设置私密-好友item
 */
public final class MomentPublishVisitFriendItemViewBinding implements ViewBinding {
  /**
   * The LinearLayout root is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final FTextView nickname;

  @NonNull
  public final ImageView verifyType;

  @NonNull
  public final ImageView vipIcon;

  /**
   * The constructor is private, so every instance comes from bind with all four children already
   * checked for null.
   */
  private MomentPublishVisitFriendItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull FTextView nickname,
      @NonNull ImageView verifyType, @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nickname = nickname;
    this.verifyType = verifyType;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentPublishVisitFriendItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentPublishVisitFriendItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the row pick up layout params from that
    // container. The caller stays responsible for adding the row unless attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.moment_publish_visit_friend_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentPublishVisitFriendItemViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each null lookup breaks out with id still set to the id just tried. If verifyType is absent,
    // avatar and nickname are found first and id is left at R.id.verifyType for the message below.
    missingId: {
      id = R.id.avatar;
      // The RoundedImageView type is inferred from this assignment, so an avatar id on a plain
      // ImageView fails with ClassCastException instead of yielding null.
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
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

      // This cast needs the row's top element to be a LinearLayout.
      return new MomentPublishVisitFriendItemViewBinding((LinearLayout) rootView, avatar, nickname,
          verifyType, vipIcon);
    }
    // The id is turned into its resource name so the error names the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
