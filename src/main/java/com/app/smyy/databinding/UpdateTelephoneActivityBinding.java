/*
 * Binds the update_telephone_activity layout, a LinearLayout root, to eight typed children: three
 * FTextView (confirm, desc, title), two FCheckBox (getCode, getNewCode) and three FEditText
 * (newVerifyCode, telephone, verifyCode). Either inflate overload inflates the layout and passes
 * the root to bind, which resolves the children one after another. The holder is built only after
 * all eight are found; otherwise bind throws. Its fields stay fixed for the life of the object.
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

public final class UpdateTelephoneActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView confirm;

  @NonNull
  public final FTextView desc;

  @NonNull
  public final FCheckBox getCode;

  @NonNull
  public final FCheckBox getNewCode;

  @NonNull
  public final FEditText newVerifyCode;

  @NonNull
  public final FEditText telephone;

  @NonNull
  public final FTextView title;

  @NonNull
  public final FEditText verifyCode;

  /**
   * Only bind calls this constructor, and it takes the views in the same alphabetical order that
   * bind finds them.
   */
  private UpdateTelephoneActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView confirm, @NonNull FTextView desc, @NonNull FCheckBox getCode,
      @NonNull FCheckBox getNewCode, @NonNull FEditText newVerifyCode,
      @NonNull FEditText telephone, @NonNull FTextView title, @NonNull FEditText verifyCode) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.desc = desc;
    this.getCode = getCode;
    this.getNewCode = getNewCode;
    this.newVerifyCode = newVerifyCode;
    this.telephone = telephone;
    this.title = title;
    this.verifyCode = verifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateTelephoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateTelephoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and the parent, when given, only informs layout
    // parameters. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.update_telephone_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateTelephoneActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Each step stores the ID in id before looking it up, so a break leaves id on the child that
      // failed. With desc and verifyCode both missing, the error names desc.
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

      // getCode and getNewCode are separate lookups and both are required. A layout with only one
      // of them fails bind.
      id = R.id.getCode;
      FCheckBox getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.getNewCode;
      FCheckBox getNewCode = ViewBindings.findChildViewById(rootView, id);
      if (getNewCode == null) {
        break missingId;
      }

      id = R.id.newVerifyCode;
      FEditText newVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (newVerifyCode == null) {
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

      id = R.id.verifyCode;
      FEditText verifyCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyCode == null) {
        break missingId;
      }

      return new UpdateTelephoneActivityBinding((LinearLayout) rootView, confirm, desc, getCode,
          getNewCode, newVerifyCode, telephone, title, verifyCode);
    }
    // The message uses the resource name of id, which gives the full name rather than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
