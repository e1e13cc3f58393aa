/*
 * Gives typed access to the login_activity layout: a LinearLayout root plus six children found by
 * id, among them FTextViews, ImageViews, an FCheckBox and an FEditText. Both inflate overloads
 * build the view tree and pass its root to bind, which resolves the children in declaration order
 * and throws on the first one absent. loginView is not looked up; it is the root cast again, so it
 * and getRoot refer to the same LinearLayout.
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
import com.app.smyy.view.widget.FCheckBox;
import com.app.smyy.view.widget.FEditText;
import com.app.smyy.view.widget.FTextView;

public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView agreement;

  /**
   * A view with this id whose type is not assignable to ImageView fails with ClassCastException at
   * the assignment in bind.
   */
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ImageView loginTypeWechat;

  @NonNull
  public final LinearLayout loginView;

  @NonNull
  public final FCheckBox passwordLogin;

  @NonNull
  public final FTextView quickLogin;

  @NonNull
  public final FEditText telephone;

  private LoginActivityBinding(@NonNull LinearLayout rootView, @NonNull FTextView agreement,
      @NonNull ImageView checkbox, @NonNull ImageView loginTypeWechat,
      @NonNull LinearLayout loginView, @NonNull FCheckBox passwordLogin,
      @NonNull FTextView quickLogin, @NonNull FEditText telephone) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.checkbox = checkbox;
    this.loginTypeWechat = loginTypeWechat;
    this.loginView = loginView;
    this.passwordLogin = passwordLogin;
    this.quickLogin = quickLogin;
    this.telephone = telephone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root even when parent is given; the
    // parent only shapes the layout params.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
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

      // Lookup order decides the message: with both loginTypeWechat and telephone absent, the
      // error names loginTypeWechat.
      id = R.id.loginTypeWechat;
      ImageView loginTypeWechat = ViewBindings.findChildViewById(rootView, id);
      if (loginTypeWechat == null) {
        break missingId;
      }

      // loginView is the root itself, obtained by cast without a lookup, so this step cannot fail.
      // findChildViewById searches only below the root.
      LinearLayout loginView = (LinearLayout) rootView;

      id = R.id.passwordLogin;
      FCheckBox passwordLogin = ViewBindings.findChildViewById(rootView, id);
      if (passwordLogin == null) {
        break missingId;
      }

      id = R.id.quickLogin;
      FTextView quickLogin = ViewBindings.findChildViewById(rootView, id);
      if (quickLogin == null) {
        break missingId;
      }

      id = R.id.telephone;
      FEditText telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      return new LoginActivityBinding((LinearLayout) rootView, agreement, checkbox, loginTypeWechat,
          loginView, passwordLogin, quickLogin, telephone);
    }
    // getResourceName throws Resources.NotFoundException if id is unknown to these resources, and
    // that exception then replaces the message built below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
