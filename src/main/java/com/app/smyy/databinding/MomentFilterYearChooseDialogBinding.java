/*
 * Binds the moment_filter_year_choose_dialog layout: inflate builds the tree and passes its root
 * to bind. bind finds the cancel and confirm check boxes and the year picker by ID and keeps them,
 * with the root, in final public fields. Instances come only from inflate or bind, and a single
 * missing child aborts binding with an exception that names its ID.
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
import com.app.smyy.view.widget.wheelPicker.WheelPicker;

public final class MomentFilterYearChooseDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FCheckBox cancel;

  @NonNull
  public final FCheckBox confirm;

  @NonNull
  public final WheelPicker yearPicker;

  private MomentFilterYearChooseDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FCheckBox cancel, @NonNull FCheckBox confirm, @NonNull WheelPicker yearPicker) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.yearPicker = yearPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentFilterYearChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only when attachToParent is true, and that case requires a
   * non-null parent.
   */
  @NonNull
  public static MomentFilterYearChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_filter_year_choose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentFilterYearChooseDialogBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still set to that view's ID. cancel is
    // checked first, then confirm, then yearPicker, so the first one absent in that order is
    // reported.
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

      id = R.id.yearPicker;
      WheelPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise a ClassCastException
      // replaces the missing-ID error.
      return new MomentFilterYearChooseDialogBinding((LinearLayout) rootView, cancel, confirm,
          yearPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
