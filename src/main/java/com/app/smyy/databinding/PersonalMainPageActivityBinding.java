/*
 * Holds typed references to the views of the personal_main_page_activity layout, so callers reach
 * each view through a final field instead of searching the tree themselves. Both inflate overloads
 * inflate that layout and hand its root to bind. bind looks up twenty-seven child views by ID in a
 * fixed order and passes them, with the root, to the private constructor. An instance exists only
 * if bind found every view, so every field points to a view under the root. The binding holds no
 * other state.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.smyy.R;
import com.app.smyy.view.widget.FTextView;
import com.app.smyy.view.widget.flowlayout.TagFlowLayout;
import com.app.smyy.view.widget.roundImage.RoundedImageView;
import com.google.android.material.appbar.AppBarLayout;

public final class PersonalMainPageActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is RelativeLayout, so callers
   * get the root without a cast; it is the same view object that bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final FTextView changeBack;

  @NonNull
  public final FTextView fansNumber;

  @NonNull
  public final LinearLayout fansView;

  @NonNull
  public final LinearLayout followView;

  @NonNull
  public final FTextView followingNumber;

  @NonNull
  public final RelativeLayout good;

  @NonNull
  public final ImageView goodTab;

  @NonNull
  public final FTextView goodText;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout moment;

  @NonNull
  public final ImageView momentTab;

  @NonNull
  public final FTextView momentText;

  @NonNull
  public final ImageView more;

  @NonNull
  public final FTextView nickname;

  @NonNull
  public final FTextView signature;

  @NonNull
  public final View statusBar;

  @NonNull
  public final View toolbarBack;

  @NonNull
  public final RelativeLayout toolbarContent;

  @NonNull
  public final TagFlowLayout userLabelTfl;

  @NonNull
  public final ImageView verifyType;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView vipIcon;

  /**
   * Private, so bind is the only way to create an instance; it stores its arguments unchanged and
   * does no checks of its own, relying on bind to have found every view first.
   */
  private PersonalMainPageActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RoundedImageView avatar, @NonNull ImageView back,
      @NonNull ImageView backgroundImage, @NonNull FTextView changeBack,
      @NonNull FTextView fansNumber, @NonNull LinearLayout fansView,
      @NonNull LinearLayout followView, @NonNull FTextView followingNumber,
      @NonNull RelativeLayout good, @NonNull ImageView goodTab, @NonNull FTextView goodText,
      @NonNull LinearLayout headerView, @NonNull View line, @NonNull RelativeLayout moment,
      @NonNull ImageView momentTab, @NonNull FTextView momentText, @NonNull ImageView more,
      @NonNull FTextView nickname, @NonNull FTextView signature, @NonNull View statusBar,
      @NonNull View toolbarBack, @NonNull RelativeLayout toolbarContent,
      @NonNull TagFlowLayout userLabelTfl, @NonNull ImageView verifyType,
      @NonNull ViewPager2 viewPager, @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.avatar = avatar;
    this.back = back;
    this.backgroundImage = backgroundImage;
    this.changeBack = changeBack;
    this.fansNumber = fansNumber;
    this.fansView = fansView;
    this.followView = followView;
    this.followingNumber = followingNumber;
    this.good = good;
    this.goodTab = goodTab;
    this.goodText = goodText;
    this.headerView = headerView;
    this.line = line;
    this.moment = moment;
    this.momentTab = momentTab;
    this.momentText = momentText;
    this.more = more;
    this.nickname = nickname;
    this.signature = signature;
    this.statusBar = statusBar;
    this.toolbarBack = toolbarBack;
    this.toolbarContent = toolbarContent;
    this.userLabelTfl = userLabelTfl;
    this.verifyType = verifyType;
    this.viewPager = viewPager;
    this.vipIcon = vipIcon;
  }

  /**
   * Returns the top of the inflated hierarchy, which bind takes as given rather than finding it by
   * ID.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it to a view tree itself.
   */
  @NonNull
  public static PersonalMainPageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalMainPageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated from it; attaching is
    // always left off here and done by hand below, so the view that is attached is the same one
    // that gets bound.
    View root = inflater.inflate(R.layout.personal_main_page_activity, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException; when it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, which searches the root's descendants
   * but not the root itself and returns null when no view has that ID. A null result breaks out of
   * the labeled block at once, so the later lookups are skipped.
   */
  @NonNull
  public static PersonalMainPageActivityBinding bind(@NonNull View rootView) {
    // Declared outside the block so it survives the break and still holds the ID that was being
    // looked up when the lookup failed.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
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

      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.changeBack;
      FTextView changeBack = ViewBindings.findChildViewById(rootView, id);
      if (changeBack == null) {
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

      id = R.id.followView;
      LinearLayout followView = ViewBindings.findChildViewById(rootView, id);
      if (followView == null) {
        break missingId;
      }

      id = R.id.followingNumber;
      FTextView followingNumber = ViewBindings.findChildViewById(rootView, id);
      if (followingNumber == null) {
        break missingId;
      }

      id = R.id.good;
      RelativeLayout good = ViewBindings.findChildViewById(rootView, id);
      if (good == null) {
        break missingId;
      }

      id = R.id.goodTab;
      ImageView goodTab = ViewBindings.findChildViewById(rootView, id);
      if (goodTab == null) {
        break missingId;
      }

      id = R.id.goodText;
      FTextView goodText = ViewBindings.findChildViewById(rootView, id);
      if (goodText == null) {
        break missingId;
      }

      id = R.id.headerView;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.moment;
      RelativeLayout moment = ViewBindings.findChildViewById(rootView, id);
      if (moment == null) {
        break missingId;
      }

      id = R.id.momentTab;
      ImageView momentTab = ViewBindings.findChildViewById(rootView, id);
      if (momentTab == null) {
        break missingId;
      }

      id = R.id.momentText;
      FTextView momentText = ViewBindings.findChildViewById(rootView, id);
      if (momentText == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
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

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.toolbarBack;
      View toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      // Unlike the other lookups here, the resource ID uses an underscore (toolbar_content) while
      // the field is toolbarContent; the layout must keep this exact ID or bind fails at this
      // step.
      id = R.id.toolbar_content;
      RelativeLayout toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      id = R.id.userLabelTfl;
      TagFlowLayout userLabelTfl = ViewBindings.findChildViewById(rootView, id);
      if (userLabelTfl == null) {
        break missingId;
      }

      id = R.id.verifyType;
      ImageView verifyType = ViewBindings.findChildViewById(rootView, id);
      if (verifyType == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vipIcon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups found a view. The cast assumes the layout's
      // root element is a RelativeLayout; any other root type throws ClassCastException here
      // rather than the missing-view error below.
      return new PersonalMainPageActivityBinding((RelativeLayout) rootView, appBarLayout, avatar,
          back, backgroundImage, changeBack, fansNumber, fansView, followView, followingNumber,
          good, goodTab, goodText, headerView, line, moment, momentTab, momentText, more, nickname,
          signature, statusBar, toolbarBack, toolbarContent, userLabelTfl, verifyType, viewPager,
          vipIcon);
    }
    // Only the first missing ID is reported, even if several are absent. For example, if
    // appBarLayout is found but avatar is not, id still holds R.id.avatar, getResourceName turns
    // it into a name of the form package:id/avatar, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
