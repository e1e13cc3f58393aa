/*
 * Inflates the chat_row_product_receive_item_view layout and binds its root LinearLayout plus
 * thirteen named child views, including productImage, productTitle and dividerLine. The inflate
 * methods build the tree and hand it to bind, which callers may also use directly. bind resolves
 * every id in a fixed order and calls the private constructor only when all thirteen were found.
 * As a result, each public field of a returned binding is set, and a missing view surfaces as a
 * NullPointerException naming the first absent id.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FTextView;
import com.app.smyy.view.widget.roundImage.RoundedImageView;
import com.app.smyy.view.widget.roundLayout.RoundRelativeLayout;

public final class ChatRowProductReceiveItemViewBinding implements ViewBinding {
  /**
   * Private root, handed out by getRoot already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and non-null because only bind calls the private constructor, and
   * it does so only after every lookup succeeded.
   */
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final ImageView cityIcon;

  @NonNull
  public final FTextView cityName;

  @NonNull
  public final RoundRelativeLayout contentParent;

  /**
   * Typed as plain View, so any element type with this id satisfies it; the lookup in bind can
   * fail only through absence, never through a type mismatch.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final FTextView nickname;

  /**
   * Declared as TableLayout; an element of another type with this id throws ClassCastException at
   * its assignment in bind.
   */
  @NonNull
  public final TableLayout nicknameView;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final FTextView productTitle;

  @NonNull
  public final ImageView propImage;

  @NonNull
  public final FTextView time;

  @NonNull
  public final ImageView verifyType;

  @NonNull
  public final ImageView vipIcon;

  private ChatRowProductReceiveItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull ImageView cityIcon, @NonNull FTextView cityName,
      @NonNull RoundRelativeLayout contentParent, @NonNull View dividerLine,
      @NonNull FTextView nickname, @NonNull TableLayout nicknameView,
      @NonNull ImageView productImage, @NonNull FTextView productTitle,
      @NonNull ImageView propImage, @NonNull FTextView time, @NonNull ImageView verifyType,
      @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cityIcon = cityIcon;
    this.cityName = cityName;
    this.contentParent = contentParent;
    this.dividerLine = dividerLine;
    this.nickname = nickname;
    this.nicknameView = nicknameView;
    this.productImage = productImage;
    this.productTitle = productTitle;
    this.propImage = propImage;
    this.time = time;
    this.verifyType = verifyType;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRowProductReceiveItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is returned detached and without
    // parent-built LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRowProductReceiveItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never handed to the inflater; a non-null parent only determines the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.chat_row_product_receive_item_view, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException. The root is
    // added before bind, so if bind then throws, it stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRowProductReceiveItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Checks run in this order and stop at the first null; if both dividerLine and productTitle
      // are absent, the exception names dividerLine only.
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cityIcon;
      ImageView cityIcon = ViewBindings.findChildViewById(rootView, id);
      if (cityIcon == null) {
        break missingId;
      }

      id = R.id.cityName;
      FTextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.contentParent;
      RoundRelativeLayout contentParent = ViewBindings.findChildViewById(rootView, id);
      if (contentParent == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.nickname;
      FTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.nicknameView;
      TableLayout nicknameView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameView == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productTitle;
      FTextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.propImage;
      ImageView propImage = ViewBindings.findChildViewById(rootView, id);
      if (propImage == null) {
        break missingId;
      }

      id = R.id.time;
      FTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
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

      // Fails with ClassCastException when the root given to bind is not a LinearLayout, even
      // after all thirteen children were found.
      return new ChatRowProductReceiveItemViewBinding((LinearLayout) rootView, avatar, cityIcon,
          cityName, contentParent, dividerLine, nickname, nicknameView, productImage, productTitle,
          propImage, time, verifyType, vipIcon);
    }
    // Reached only by a break; getResourceName returns a package:type/entry string, ending in
    // :id/dividerLine in the example above, and throws Resources.NotFoundException for an id
    // outside these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
