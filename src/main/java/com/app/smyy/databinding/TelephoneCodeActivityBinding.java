/*
 * Wraps the telephone_code_activity layout, exposing a title, a description, a verification code
 * input, a get-code check box and a confirm text view. inflate builds the tree and passes it to
 * bind. bind looks up the five children by id in order and throws on the first missing one, so a
 * returned binding holds all of them.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FCheckBox;
import com.app.smyy.view.widget.FEditText;
import com.app.smyy.view.widget.FTextView;

public final class TelephoneCodeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView confirm;

  @NonNull
  public final FTextView desc;

  /**
   * This binding reads the getCode id as an FCheckBox, while TelephoneBindActivityBinding reads it
   * as an FTextView. A tree whose getCode view is not a check box throws ClassCastException in
   * this bind.
   */
  @NonNull
  public final FCheckBox getCode;

  @NonNull
  public final FTextView title;

  @NonNull
  public final FEditText verifyCode;

  private TelephoneCodeActivityBinding(@NonNull LinearLayout rootView, @NonNull FTextView confirm,
      @NonNull FTextView desc, @NonNull FCheckBox getCode, @NonNull FTextView title,
      @NonNull FEditText verifyCode) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.desc = desc;
    this.getCode = getCode;
    this.title = title;
    this.verifyCode = verifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TelephoneCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelephoneCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params, with attaching left off. The
    // conditional addView then attaches the root and throws if parent is null while attachToParent
    // is true.
    View root = inflater.inflate(R.layout.telephone_code_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelephoneCodeActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.confirm;
      FTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.desc;
      FTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.getCode;
      FCheckBox getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.title;
      FTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.verifyCode;
      FEditText verifyCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyCode == null) {
        break missingId;
      }

      // The root is cast only after all five children were found. A root that is not a
      // LinearLayout throws ClassCastException here.
      return new TelephoneCodeActivityBinding((LinearLayout) rootView, confirm, desc, getCode, title,
          verifyCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
