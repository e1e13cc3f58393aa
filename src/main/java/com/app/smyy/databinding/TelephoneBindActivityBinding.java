/*
 * Wraps the telephone_bind_activity layout, exposing a title, a description, a phone number input
 * and a get-code text view. inflate builds the tree and hands it to bind, which finds the four
 * children by id in order. bind returns a binding only when every child is present; otherwise it
 * throws, naming the first missing id.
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
import com.app.smyy.view.widget.FEditText;
import com.app.smyy.view.widget.FTextView;

public final class TelephoneBindActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView desc;

  /**
   * Here the getCode view must be an FTextView. TelephoneCodeActivityBinding reads the same id as
   * an FCheckBox, so each binding accepts only its own tree.
   */
  @NonNull
  public final FTextView getCode;

  @NonNull
  public final FEditText telephone;

  @NonNull
  public final FTextView title;

  private TelephoneBindActivityBinding(@NonNull LinearLayout rootView, @NonNull FTextView desc,
      @NonNull FTextView getCode, @NonNull FEditText telephone, @NonNull FTextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.getCode = getCode;
    this.telephone = telephone;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TelephoneBindActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and no attaching. The root therefore comes back detached and
    // without layout params, ready for a host that sets them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelephoneBindActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.telephone_bind_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelephoneBindActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.desc;
      FTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.getCode;
      FTextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.telephone;
      // The phone input must be an FEditText. Any other widget type under this id makes the
      // generic lookup throw ClassCastException instead of the missing-view exception.
      FEditText telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      id = R.id.title;
      FTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TelephoneBindActivityBinding((LinearLayout) rootView, desc, getCode, telephone,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
