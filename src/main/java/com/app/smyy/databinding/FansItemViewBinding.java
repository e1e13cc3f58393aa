/*
 * Binds the fans_item_view layout: a LinearLayout root with an avatar, follow, nickname and
 * signature labels, and verifyType and vipIcon images. bind resolves six children by id, but
 * itemView is the root itself, so it is taken by casting rootView rather than by a lookup. Both
 * inflate overloads end in bind, and any missing child aborts it with a NullPointerException
 * naming that view.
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

public final class FansItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final FTextView follow;

  /**
   * Refers to the same object as rootView, so itemView and getRoot() return one view.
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

  private FansItemViewBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull FTextView follow, @NonNull LinearLayout itemView, @NonNull FTextView nickname,
      @NonNull FTextView signature, @NonNull ImageView verifyType, @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.follow = follow;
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
  public static FansItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FansItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout params; it is attached below when requested, and a
    // null parent then fails at addView.
    View root = inflater.inflate(R.layout.fans_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FansItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks with id set to that view; e.g. a missing signature stops at the
    // fourth lookup, and verifyType and vipIcon are not searched.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.follow;
      FTextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      // No lookup is done here, because findChildViewById searches only below rootView and would
      // never return the root; this cast also throws a ClassCastException before any later lookup
      // if the root is not a LinearLayout.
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

      // rootView is cast a second time for the private root field, so this binding's itemView and
      // rootView are the same view.
      return new FansItemViewBinding((LinearLayout) rootView, avatar, follow, itemView, nickname,
          signature, verifyType, vipIcon);
    }
    // The name is in package:id/entry form, and id can never be itemView's because the root is not
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
