/*
 * Gives typed access to the wheel_date_choose_dialog layout: a LinearLayout root holding cancel
 * and confirm controls and a WheelDatePicker. The inflate overloads create the root and pass it to
 * bind. bind resolves the three children in a fixed order and builds the binding only when all are
 * found, otherwise it throws a NullPointerException naming the first missing resource.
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
import com.app.smyy.view.widget.wheelPicker.widget.WheelDatePicker;

public final class WheelDateChooseDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cancel and confirm are typed as FCheckBox, so callers see them through that class rather than
   * as plain buttons.
   */
  @NonNull
  public final FCheckBox cancel;

  @NonNull
  public final FCheckBox confirm;

  @NonNull
  public final WheelDatePicker datePicker;

  private WheelDateChooseDialogBinding(@NonNull LinearLayout rootView, @NonNull FCheckBox cancel,
      @NonNull FCheckBox confirm, @NonNull WheelDatePicker datePicker) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.datePicker = datePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelDateChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelDateChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root. addView runs only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.wheel_date_choose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelDateChooseDialogBinding bind(@NonNull View rootView) {
    int id;
    // The order is cancel, confirm, then datePicker. A layout lacking both confirm and datePicker
    // is reported as missing confirm.
    missingId: {
      id = R.id.cancel;
      FCheckBox cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      FCheckBox confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.datePicker;
      // A view with this id that is not a WheelDatePicker fails with ClassCastException at this
      // assignment, not through the null check.
      WheelDatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      // The root cast runs only after all three children are found.
      return new WheelDateChooseDialogBinding((LinearLayout) rootView, cancel, confirm, datePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
