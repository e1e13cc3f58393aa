/*
 * Binds the password_login_activity layout: a LinearLayout root with telephone and password
 * FEditText inputs, agreement, login and title FTextViews, a checkbox ImageView, and two FCheckBox
 * views, forgetPassword and verifyCodeLogin. inflate builds the tree and hands it to bind. bind
 * searches for the eight children in a fixed order and either returns them all or throws, naming
 * the first id not found.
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

public final class PasswordLoginActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView agreement;

  /**
   * Unlike forgetPassword and verifyCodeLogin, which are FCheckBox, checkbox is typed as
   * ImageView. Code using it gets only ImageView methods without a cast.
   */
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final FCheckBox forgetPassword;

  @NonNull
  public final FTextView login;

  @NonNull
  public final FEditText password;

  @NonNull
  public final FEditText telephone;

  @NonNull
  public final FTextView title;

  @NonNull
  public final FCheckBox verifyCodeLogin;

  private PasswordLoginActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView agreement, @NonNull ImageView checkbox,
      @NonNull FCheckBox forgetPassword, @NonNull FTextView login, @NonNull FEditText password,
      @NonNull FEditText telephone, @NonNull FTextView title, @NonNull FCheckBox verifyCodeLogin) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.checkbox = checkbox;
    this.forgetPassword = forgetPassword;
    this.login = login;
    this.password = password;
    this.telephone = telephone;
    this.title = title;
    this.verifyCodeLogin = verifyCodeLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The parent passed here only provides layout params, and
    // attaching is done afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.password_login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordLoginActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup so that, on a break, it still holds the id that failed.
    // For example, if agreement, checkbox and forgetPassword are found but login is not, id is
    // R.id.login when control leaves the block.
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

      id = R.id.forgetPassword;
      FCheckBox forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.login;
      FTextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.password;
      FEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.telephone;
      FEditText telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      id = R.id.title;
      FTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.verifyCodeLogin;
      FCheckBox verifyCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeLogin == null) {
        break missingId;
      }

      // This return is reached only when all eight lookups succeeded. Every field of the new
      // binding is therefore non-null, and the root must be a LinearLayout for the cast to pass.
      return new PasswordLoginActivityBinding((LinearLayout) rootView, agreement, checkbox,
          forgetPassword, login, password, telephone, title, verifyCodeLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
