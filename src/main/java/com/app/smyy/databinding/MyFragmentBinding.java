/*
 * Wraps one inflated my_fragment layout and exposes each of its ID'd child views as a typed,
 * non-null field, so callers skip repeated lookups. Instances come only from bind, which either
 * inflate overload reaches after creating the view tree. bind resolves every required ID under the
 * root in the order the fields are declared, and throws on the first one that is absent. The root
 * must be a LinearLayout, and each found child must fit the type of its field, because the lookup
 * results are assigned to those types. After construction the object holds no other state, and its
 * references never change.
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
import com.app.smyy.view.widget.FSwipeRefreshLayout;
import com.app.smyy.view.widget.FTextView;
import com.app.smyy.view.widget.roundImage.RoundedImageView;

/**
 * Final with a private constructor, so every instance passes through bind's null checks and every
 * public field below is set.
 */
public final class MyFragmentBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and assigned once from a lookup that bind has already
   * null-checked, so callers can use them without null tests.
   */
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final LinearLayout collectView;

  @NonNull
  public final FTextView fansNumber;

  @NonNull
  public final LinearLayout fansView;

  @NonNull
  public final LinearLayout feedback;

  @NonNull
  public final FTextView followingNumber;

  @NonNull
  public final LinearLayout followingView;

  @NonNull
  public final FTextView friendNumber;

  @NonNull
  public final LinearLayout friendView;

  @NonNull
  public final LinearLayout goodView;

  @NonNull
  public final LinearLayout helpCenter;

  /**
   * isNew, servicePhoneLine and statusBar are typed only as View, so any widget with those IDs is
   * accepted and callers get just the base View API for them.
   */
  @NonNull
  public final View isNew;

  @NonNull
  public final FTextView mainPage;

  @NonNull
  public final FTextView momentNumber;

  @NonNull
  public final LinearLayout myMoment;

  @NonNull
  public final FTextView nickname;

  @NonNull
  public final LinearLayout openVip;

  @NonNull
  public final LinearLayout orderView;

  @NonNull
  public final LinearLayout propMall;

  @NonNull
  public final LinearLayout realNameView;

  @NonNull
  public final FSwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout servicePhone;

  @NonNull
  public final View servicePhoneLine;

  @NonNull
  public final LinearLayout settings;

  @NonNull
  public final FTextView shieldNumber;

  @NonNull
  public final LinearLayout shieldView;

  @NonNull
  public final FTextView signature;

  @NonNull
  public final View statusBar;

  @NonNull
  public final LinearLayout userinfo;

  @NonNull
  public final ImageView userinfoEdit;

  @NonNull
  public final ImageView verifyType;

  @NonNull
  public final FTextView versionName;

  @NonNull
  public final LinearLayout versionView;

  @NonNull
  public final ImageView vipBack;

  @NonNull
  public final FTextView vipButton;

  @NonNull
  public final FTextView vipDesc;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final ImageView vipPosterIcon;

  @NonNull
  public final FTextView vipTitle;

  /**
   * Takes the root and all 39 children by position, in an order that must match bind's call. Many
   * arguments share a type, so two swapped views of the same type would still compile but wire the
   * wrong widget to a field.
   */
  private MyFragmentBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull LinearLayout collectView, @NonNull FTextView fansNumber,
      @NonNull LinearLayout fansView, @NonNull LinearLayout feedback,
      @NonNull FTextView followingNumber, @NonNull LinearLayout followingView,
      @NonNull FTextView friendNumber, @NonNull LinearLayout friendView,
      @NonNull LinearLayout goodView, @NonNull LinearLayout helpCenter, @NonNull View isNew,
      @NonNull FTextView mainPage, @NonNull FTextView momentNumber, @NonNull LinearLayout myMoment,
      @NonNull FTextView nickname, @NonNull LinearLayout openVip, @NonNull LinearLayout orderView,
      @NonNull LinearLayout propMall, @NonNull LinearLayout realNameView,
      @NonNull FSwipeRefreshLayout refreshLayout, @NonNull LinearLayout servicePhone,
      @NonNull View servicePhoneLine, @NonNull LinearLayout settings,
      @NonNull FTextView shieldNumber, @NonNull LinearLayout shieldView,
      @NonNull FTextView signature, @NonNull View statusBar, @NonNull LinearLayout userinfo,
      @NonNull ImageView userinfoEdit, @NonNull ImageView verifyType,
      @NonNull FTextView versionName, @NonNull LinearLayout versionView,
      @NonNull ImageView vipBack, @NonNull FTextView vipButton, @NonNull FTextView vipDesc,
      @NonNull ImageView vipIcon, @NonNull ImageView vipPosterIcon, @NonNull FTextView vipTitle) {
    // Plain assignments with no checks; non-null values are guaranteed by bind, the only caller.
    this.rootView = rootView;
    this.avatar = avatar;
    this.collectView = collectView;
    this.fansNumber = fansNumber;
    this.fansView = fansView;
    this.feedback = feedback;
    this.followingNumber = followingNumber;
    this.followingView = followingView;
    this.friendNumber = friendNumber;
    this.friendView = friendView;
    this.goodView = goodView;
    this.helpCenter = helpCenter;
    this.isNew = isNew;
    this.mainPage = mainPage;
    this.momentNumber = momentNumber;
    this.myMoment = myMoment;
    this.nickname = nickname;
    this.openVip = openVip;
    this.orderView = orderView;
    this.propMall = propMall;
    this.realNameView = realNameView;
    this.refreshLayout = refreshLayout;
    this.servicePhone = servicePhone;
    this.servicePhoneLine = servicePhoneLine;
    this.settings = settings;
    this.shieldNumber = shieldNumber;
    this.shieldView = shieldView;
    this.signature = signature;
    this.statusBar = statusBar;
    this.userinfo = userinfo;
    this.userinfoEdit = userinfoEdit;
    this.verifyType = verifyType;
    this.versionName = versionName;
    this.versionView = versionView;
    this.vipBack = vipBack;
    this.vipButton = vipButton;
    this.vipDesc = vipDesc;
    this.vipIcon = vipIcon;
    this.vipPosterIcon = vipPosterIcon;
    this.vipTitle = vipTitle;
  }

  /**
   * Declares LinearLayout instead of View as the return type, narrowing ViewBinding's contract so
   * callers can use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for an unparented view: passing a null parent and false means no parent layout params
   * are applied and nothing is attached.
   */
  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates my_fragment, optionally adds it to parent, then binds it. When attachToParent is
   * true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. The parent still supplies layout params, and the call
    // returns the inflated root rather than the parent, which is what bind needs to cast to
    // LinearLayout.
    View root = inflater.inflate(R.layout.my_fragment, parent, false);
    if (attachToParent) {
      // addView keeps the layout params computed against parent during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required view by ID beneath rootView and builds the binding. It throws a
   * NullPointerException naming the first ID not found, and a ClassCastException if rootView or a
   * found view has a different type from its field.
   */
  @NonNull
  public static MyFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed check jump past the return to the error path below. id is
    // set before each lookup, so it still names the missing view when the jump happens.
    missingId: {
      id = R.id.avatar;
      // Example: if rootView has no view with ID avatar, the block exits with id = R.id.avatar and
      // none of the later IDs is checked.
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.collectView;
      LinearLayout collectView = ViewBindings.findChildViewById(rootView, id);
      if (collectView == null) {
        break missingId;
      }

      id = R.id.fansNumber;
      FTextView fansNumber = ViewBindings.findChildViewById(rootView, id);
      if (fansNumber == null) {
        break missingId;
      }

      id = R.id.fansView;
      LinearLayout fansView = ViewBindings.findChildViewById(rootView, id);
      if (fansView == null) {
        break missingId;
      }

      id = R.id.feedback;
      LinearLayout feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.followingNumber;
      FTextView followingNumber = ViewBindings.findChildViewById(rootView, id);
      if (followingNumber == null) {
        break missingId;
      }

      id = R.id.followingView;
      LinearLayout followingView = ViewBindings.findChildViewById(rootView, id);
      if (followingView == null) {
        break missingId;
      }

      id = R.id.friendNumber;
      FTextView friendNumber = ViewBindings.findChildViewById(rootView, id);
      if (friendNumber == null) {
        break missingId;
      }

      id = R.id.friendView;
      LinearLayout friendView = ViewBindings.findChildViewById(rootView, id);
      if (friendView == null) {
        break missingId;
      }

      id = R.id.goodView;
      LinearLayout goodView = ViewBindings.findChildViewById(rootView, id);
      if (goodView == null) {
        break missingId;
      }

      id = R.id.helpCenter;
      LinearLayout helpCenter = ViewBindings.findChildViewById(rootView, id);
      if (helpCenter == null) {
        break missingId;
      }

      // The lookup result is kept as a plain View, so unlike the typed lookups around it, this one
      // cannot fail on type.
      id = R.id.isNew;
      View isNew = ViewBindings.findChildViewById(rootView, id);
      if (isNew == null) {
        break missingId;
      }

      id = R.id.mainPage;
      FTextView mainPage = ViewBindings.findChildViewById(rootView, id);
      if (mainPage == null) {
        break missingId;
      }

      id = R.id.momentNumber;
      FTextView momentNumber = ViewBindings.findChildViewById(rootView, id);
      if (momentNumber == null) {
        break missingId;
      }

      id = R.id.myMoment;
      LinearLayout myMoment = ViewBindings.findChildViewById(rootView, id);
      if (myMoment == null) {
        break missingId;
      }

      id = R.id.nickname;
      FTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.openVip;
      LinearLayout openVip = ViewBindings.findChildViewById(rootView, id);
      if (openVip == null) {
        break missingId;
      }

      id = R.id.orderView;
      LinearLayout orderView = ViewBindings.findChildViewById(rootView, id);
      if (orderView == null) {
        break missingId;
      }

      id = R.id.propMall;
      LinearLayout propMall = ViewBindings.findChildViewById(rootView, id);
      if (propMall == null) {
        break missingId;
      }

      id = R.id.realNameView;
      LinearLayout realNameView = ViewBindings.findChildViewById(rootView, id);
      if (realNameView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      FSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.servicePhone;
      LinearLayout servicePhone = ViewBindings.findChildViewById(rootView, id);
      if (servicePhone == null) {
        break missingId;
      }

      id = R.id.servicePhoneLine;
      View servicePhoneLine = ViewBindings.findChildViewById(rootView, id);
      if (servicePhoneLine == null) {
        break missingId;
      }

      id = R.id.settings;
      LinearLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.shieldNumber;
      FTextView shieldNumber = ViewBindings.findChildViewById(rootView, id);
      if (shieldNumber == null) {
        break missingId;
      }

      id = R.id.shieldView;
      LinearLayout shieldView = ViewBindings.findChildViewById(rootView, id);
      if (shieldView == null) {
        break missingId;
      }

      id = R.id.signature;
      FTextView signature = ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.userinfo;
      LinearLayout userinfo = ViewBindings.findChildViewById(rootView, id);
      if (userinfo == null) {
        break missingId;
      }

      id = R.id.userinfoEdit;
      ImageView userinfoEdit = ViewBindings.findChildViewById(rootView, id);
      if (userinfoEdit == null) {
        break missingId;
      }

      id = R.id.verifyType;
      ImageView verifyType = ViewBindings.findChildViewById(rootView, id);
      if (verifyType == null) {
        break missingId;
      }

      id = R.id.versionName;
      FTextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      id = R.id.versionView;
      LinearLayout versionView = ViewBindings.findChildViewById(rootView, id);
      if (versionView == null) {
        break missingId;
      }

      id = R.id.vipBack;
      ImageView vipBack = ViewBindings.findChildViewById(rootView, id);
      if (vipBack == null) {
        break missingId;
      }

      id = R.id.vipButton;
      FTextView vipButton = ViewBindings.findChildViewById(rootView, id);
      if (vipButton == null) {
        break missingId;
      }

      id = R.id.vipDesc;
      FTextView vipDesc = ViewBindings.findChildViewById(rootView, id);
      if (vipDesc == null) {
        break missingId;
      }

      id = R.id.vipIcon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.vipPosterIcon;
      ImageView vipPosterIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipPosterIcon == null) {
        break missingId;
      }

      id = R.id.vipTitle;
      FTextView vipTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds. The cast requires the layout's root to be a
      // LinearLayout, and the argument order must follow the constructor's parameter list exactly.
      return new MyFragmentBinding((LinearLayout) rootView, avatar, collectView, fansNumber,
          fansView, feedback, followingNumber, followingView, friendNumber, friendView, goodView,
          helpCenter, isNew, mainPage, momentNumber, myMoment, nickname, openVip, orderView,
          propMall, realNameView, refreshLayout, servicePhone, servicePhoneLine, settings,
          shieldNumber, shieldView, signature, statusBar, userinfo, userinfoEdit, verifyType,
          versionName, versionView, vipBack, vipButton, vipDesc, vipIcon, vipPosterIcon, vipTitle);
    }
    // Turns the numeric ID left in id into its full resource name, in package:type/entry form (for
    // example, one ending in id/vipTitle), so the message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // This path is reached only through a break, so every exit from bind either returns a fully
    // populated binding or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
