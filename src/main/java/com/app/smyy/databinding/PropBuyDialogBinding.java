/*
 * Binds the prop_buy_dialog layout, rooted at a LinearLayout, to twelve typed fields. inflate
 * creates the hierarchy and passes its root to bind, which finds each view by ID in order. bind
 * constructs the binding only when every view is present. Otherwise it throws NullPointerException
 * with the first missing ID's resource name.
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
import com.app.smyy.view.widget.roundLayout.RoundRelativeLayout;

public final class PropBuyDialogBinding implements ViewBinding {
  /**
   * Exposed as a LinearLayout through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView aliPayCheckbox;

  @NonNull
  public final RoundRelativeLayout aliPayView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView less;

  @NonNull
  public final FTextView number;

  @NonNull
  public final FTextView pay;

  @NonNull
  public final FTextView price;

  @NonNull
  public final ImageView propImage;

  @NonNull
  public final FTextView propName;

  @NonNull
  public final ImageView wechatPayCheckbox;

  @NonNull
  public final RoundRelativeLayout wechatPayView;

  /**
   * Private constructor: bind is its only caller and passes only views it has already checked for
   * null.
   */
  private PropBuyDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull ImageView aliPayCheckbox, @NonNull RoundRelativeLayout aliPayView,
      @NonNull ImageView close, @NonNull ImageView less, @NonNull FTextView number,
      @NonNull FTextView pay, @NonNull FTextView price, @NonNull ImageView propImage,
      @NonNull FTextView propName, @NonNull ImageView wechatPayCheckbox,
      @NonNull RoundRelativeLayout wechatPayView) {
    this.rootView = rootView;
    this.add = add;
    this.aliPayCheckbox = aliPayCheckbox;
    this.aliPayView = aliPayView;
    this.close = close;
    this.less = less;
    this.number = number;
    this.pay = pay;
    this.price = price;
    this.propImage = propImage;
    this.propName = propName;
    this.wechatPayCheckbox = wechatPayCheckbox;
    this.wechatPayView = wechatPayView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropBuyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropBuyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's own root, which is what
    // bind expects; attaching, if requested, is done below with that same view.
    View root = inflater.inflate(R.layout.prop_buy_dialog, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropBuyDialogBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the error after the block can name it.
    int id;
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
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

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.less;
      ImageView less = ViewBindings.findChildViewById(rootView, id);
      if (less == null) {
        break missingId;
      }

      id = R.id.number;
      FTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.pay;
      FTextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.price;
      FTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.propImage;
      ImageView propImage = ViewBindings.findChildViewById(rootView, id);
      if (propImage == null) {
        break missingId;
      }

      id = R.id.propName;
      FTextView propName = ViewBindings.findChildViewById(rootView, id);
      if (propName == null) {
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

      // All twelve views were found; the cast requires the layout root to be a LinearLayout, or it
      // throws ClassCastException.
      return new PropBuyDialogBinding((LinearLayout) rootView, add, aliPayCheckbox, aliPayView,
          close, less, number, pay, price, propImage, propName, wechatPayCheckbox, wechatPayView);
    }
    // Example: with add found and aliPayCheckbox missing, the block exits at the second lookup, id
    // is R.id.aliPayCheckbox, and the message is built from the name getResourceName returns for
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
