/*
 * Holds typed references to the eight named children of the friend_apply_detail_activity layout,
 * whose root is a NestedScrollView. Either inflate overload builds the view tree and passes it to
 * bind. bind resolves every child by id and only then calls the private constructor. A layout
 * missing any listed id makes bind throw rather than return a partial object, so every public
 * field is non-null on any instance that exists.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FTextView;
import com.app.smyy.view.widget.roundImage.RoundedImageView;

public final class FriendApplyDetailActivityBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as NestedScrollView instead
   * of plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FTextView agree;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final FTextView memo;

  @NonNull
  public final FTextView nickname;

  @NonNull
  public final FTextView signature;

  @NonNull
  public final LinearLayout userView;

  @NonNull
  public final ImageView verifyType;

  @NonNull
  public final ImageView vipIcon;

  private FriendApplyDetailActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull FTextView agree, @NonNull RoundedImageView avatar, @NonNull FTextView memo,
      @NonNull FTextView nickname, @NonNull FTextView signature, @NonNull LinearLayout userView,
      @NonNull ImageView verifyType, @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.agree = agree;
    this.avatar = avatar;
    this.memo = memo;
    this.nickname = nickname;
    this.signature = signature;
    this.userView = userView;
    this.verifyType = verifyType;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendApplyDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendApplyDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // without adding the view. Attaching is done separately below. When attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.friend_apply_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same checks as any view handed to bind directly.
    return bind(root);
  }

  @NonNull
  public static FriendApplyDetailActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    // id is declared outside the labeled block, so after any break it still holds the id that
    // failed. For example, if both memo and vipIcon are absent, memo is checked first and id ends
    // as R.id.memo.
    missingId: {
      id = R.id.agree;
      FTextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.memo;
      FTextView memo = ViewBindings.findChildViewById(rootView, id);
      if (memo == null) {
        break missingId;
      }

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

      id = R.id.userView;
      LinearLayout userView = ViewBindings.findChildViewById(rootView, id);
      if (userView == null) {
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

      // This line is reached only when all eight lookups succeeded. The cast throws
      // ClassCastException if the layout's top view is not a NestedScrollView.
      return new FriendApplyDetailActivityBinding((NestedScrollView) rootView, agree, avatar, memo,
          nickname, signature, userView, verifyType, vipIcon);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view, for example ending in id/memo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
