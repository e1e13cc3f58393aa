/*
 * Gives typed access to the views of the vip_activity layout, so callers use fields instead of
 * doing their own lookups. A caller can inflate the layout through either inflate overload, both
 * of which end in bind, or it can pass an already inflated root straight to bind. bind finds
 * seventeen child views in a fixed order and builds the instance only when every one of them is
 * present. The first view that is absent stops the process with a NullPointerException that names
 * its resource. All fields are final and set once in the private constructor, so a binding stays
 * tied to the view tree it was built from.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FTextView;
import com.app.smyy.view.widget.roundImage.RoundedImageView;
import com.app.smyy.view.widget.roundLayout.RoundRelativeLayout;

public final class VipActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and reached through getRoot, which returns it
   * already typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FTextView agreement;

  @NonNull
  public final ImageView aliPayCheckbox;

  @NonNull
  public final RoundRelativeLayout aliPayView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final FTextView desc;

  @NonNull
  public final FTextView expireDate;

  @NonNull
  public final FTextView nickname;

  @NonNull
  public final FTextView pay;

  /**
   * Declared as a plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final ImageView verifyType;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final RecyclerView vipMealRv;

  @NonNull
  public final FTextView vipRecord;

  @NonNull
  public final ImageView wechatPayCheckbox;

  @NonNull
  public final RoundRelativeLayout wechatPayView;

  /**
   * The constructor is private, so only bind creates instances, and each instance holds views that
   * bind found non-null under one root.
   */
  private VipActivityBinding(@NonNull RelativeLayout rootView, @NonNull FTextView agreement,
      @NonNull ImageView aliPayCheckbox, @NonNull RoundRelativeLayout aliPayView,
      @NonNull RoundedImageView avatar, @NonNull ImageView back, @NonNull ImageView checkbox,
      @NonNull FTextView desc, @NonNull FTextView expireDate, @NonNull FTextView nickname,
      @NonNull FTextView pay, @NonNull View statusBar, @NonNull ImageView verifyType,
      @NonNull ImageView vipIcon, @NonNull RecyclerView vipMealRv, @NonNull FTextView vipRecord,
      @NonNull ImageView wechatPayCheckbox, @NonNull RoundRelativeLayout wechatPayView) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.aliPayCheckbox = aliPayCheckbox;
    this.aliPayView = aliPayView;
    this.avatar = avatar;
    this.back = back;
    this.checkbox = checkbox;
    this.desc = desc;
    this.expireDate = expireDate;
    this.nickname = nickname;
    this.pay = pay;
    this.statusBar = statusBar;
    this.verifyType = verifyType;
    this.vipIcon = vipIcon;
    this.vipMealRv = vipMealRv;
    this.vipRecord = vipRecord;
    this.wechatPayCheckbox = wechatPayCheckbox;
    this.wechatPayView = wechatPayView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach flag, so the root comes back detached and without layout
    // parameters generated for a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The parent is still passed so the
    // root gets layout parameters generated for it. Attaching is left to the addView below, so the
    // value handed to bind is the layout root and not the parent.
    View root = inflater.inflate(R.layout.vip_activity, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivityBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the first view that was
    // not found.
    int id;
    // Each lookup breaks out of this labeled block on null, so reaching the return inside means
    // all seventeen views were found. Order decides which view is reported: if both pay and
    // vipRecord are absent, the message names pay, because pay is checked first.
    missingId: {
      id = R.id.agreement;
      // findChildViewById searches the views under rootView. The result type comes from the
      // assignment target, so a view with this id but a different class fails with
      // ClassCastException rather than returning null.
      FTextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.aliPayCheckbox;
      ImageView aliPayCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (aliPayCheckbox == null) {
        break missingId;
      }

      id = R.id.aliPayView;
      RoundRelativeLayout aliPayView = ViewBindings.findChildViewById(rootView, id);
      if (aliPayView == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.desc;
      FTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.expireDate;
      FTextView expireDate = ViewBindings.findChildViewById(rootView, id);
      if (expireDate == null) {
        break missingId;
      }

      id = R.id.nickname;
      FTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.pay;
      FTextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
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

      id = R.id.vipMealRv;
      RecyclerView vipMealRv = ViewBindings.findChildViewById(rootView, id);
      if (vipMealRv == null) {
        break missingId;
      }

      id = R.id.vipRecord;
      FTextView vipRecord = ViewBindings.findChildViewById(rootView, id);
      if (vipRecord == null) {
        break missingId;
      }

      id = R.id.wechatPayCheckbox;
      ImageView wechatPayCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (wechatPayCheckbox == null) {
        break missingId;
      }

      id = R.id.wechatPayView;
      RoundRelativeLayout wechatPayView = ViewBindings.findChildViewById(rootView, id);
      if (wechatPayView == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a root of another type throws
      // ClassCastException here rather than earlier.
      return new VipActivityBinding((RelativeLayout) rootView, agreement, aliPayCheckbox,
          aliPayView, avatar, back, checkbox, desc, expireDate, nickname, pay, statusBar,
          verifyType, vipIcon, vipMealRv, vipRecord, wechatPayCheckbox, wechatPayView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
