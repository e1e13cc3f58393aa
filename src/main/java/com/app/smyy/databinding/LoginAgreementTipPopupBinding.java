/*
 * Wraps the login_agreement_tip_popup layout, whose root is a single FTextView with no children
 * bound. inflate produces that view, and bind only checks it for null and casts it, so getRoot
 * returns the FTextView itself.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.smyy.R;
import com.app.smyy.view.widget.FTextView;

public final class LoginAgreementTipPopupBinding implements ViewBinding {
  @NonNull
  private final FTextView rootView;

  private LoginAgreementTipPopupBinding(@NonNull FTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginAgreementTipPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginAgreementTipPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_agreement_tip_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginAgreementTipPopupBinding bind(@NonNull View rootView) {
    // Annotations do not stop a null argument at runtime, so this check fails fast with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new LoginAgreementTipPopupBinding((FTextView) rootView);
  }
}
