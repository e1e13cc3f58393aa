/*
 * Holds the views of the mob_login_page layout: a LinearLayout root and eight required children,
 * namely text views, image views, two FCheckBox controls and the toolbar RelativeLayout. inflate
 * builds the layout and hands its root to bind. bind finds every child by id before the
 * constructor stores them in final fields, so either every field is set or no object is made.
 * Callers then work with the public fields and getRoot.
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

import com.app.smyy.R;
import com.app.smyy.view.widget.FCheckBox;
import com.app.smyy.view.widget.FTextView;

public final class MobLoginPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView agreement;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ImageView loginTypeWechat;

  @NonNull
  public final FCheckBox menu;

  @NonNull
  public final FCheckBox otherTelephone;

  @NonNull
  public final FTextView quickLogin;

  @NonNull
  public final FTextView telephone;

  @NonNull
  public final RelativeLayout toolbarContent;

  private MobLoginPageBinding(@NonNull LinearLayout rootView, @NonNull FTextView agreement,
      @NonNull ImageView checkbox, @NonNull ImageView loginTypeWechat, @NonNull FCheckBox menu,
      @NonNull FCheckBox otherTelephone, @NonNull FTextView quickLogin,
      @NonNull FTextView telephone, @NonNull RelativeLayout toolbarContent) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.checkbox = checkbox;
    this.loginTypeWechat = loginTypeWechat;
    this.menu = menu;
    this.otherTelephone = otherTelephone;
    this.quickLogin = quickLogin;
    this.telephone = telephone;
    this.toolbarContent = toolbarContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobLoginPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobLoginPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so its layout params shape the root, and attachToRoot stays false.
    // Adding to parent is done separately below, which throws if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.mob_login_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobLoginPageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // The labeled block gives one shared exit: any break skips the return and falls through to the
    // error path, with id still holding the id that failed.
    missingId: {
      id = R.id.agreement;
      FTextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.loginTypeWechat;
      ImageView loginTypeWechat = ViewBindings.findChildViewById(rootView, id);
      if (loginTypeWechat == null) {
        break missingId;
      }

      id = R.id.menu;
      FCheckBox menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.otherTelephone;
      FCheckBox otherTelephone = ViewBindings.findChildViewById(rootView, id);
      if (otherTelephone == null) {
        break missingId;
      }

      id = R.id.quickLogin;
      FTextView quickLogin = ViewBindings.findChildViewById(rootView, id);
      if (quickLogin == null) {
        break missingId;
      }

      id = R.id.telephone;
      FTextView telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      // The lookup uses the resource id toolbar_content, not the field name toolbarContent, so the
      // two can differ without breaking anything.
      id = R.id.toolbar_content;
      RelativeLayout toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight children are found, and a root of
      // another type ends in ClassCastException here.
      return new MobLoginPageBinding((LinearLayout) rootView, agreement, checkbox, loginTypeWechat,
          menu, otherTelephone, quickLogin, telephone, toolbarContent);
    }
    // Example: if agreement is found but checkbox is not, id still holds R.id.checkbox.
    // getResourceName then yields a name in the form package:id/checkbox, and the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
