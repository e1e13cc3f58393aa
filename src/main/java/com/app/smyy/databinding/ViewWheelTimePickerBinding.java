/*
 * Binds a tree inflated from view_wheel_time_picker: a LinearLayout root with three WheelPicker
 * fields and one FTextView, second_colon. The inflate overloads pass the new root to bind. bind
 * finds the four children in the order written and builds the instance only when all exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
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
import com.app.smyy.view.widget.FTextView;
import com.app.smyy.view.widget.wheelPicker.WheelPicker;

public final class ViewWheelTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelPicker hourPicker;

  @NonNull
  public final WheelPicker minutePicker;

  /**
   * Required like the pickers, so a layout without second_colon fails bind even if the three
   * pickers are present.
   */
  @NonNull
  public final FTextView secondColon;

  @NonNull
  public final WheelPicker secondPicker;

  /**
   * hourPicker, minutePicker and secondPicker share a type, so argument order is not checked by
   * the compiler.
   */
  private ViewWheelTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull WheelPicker hourPicker, @NonNull WheelPicker minutePicker,
      @NonNull FTextView secondColon, @NonNull WheelPicker secondPicker) {
    this.rootView = rootView;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.secondColon = secondColon;
    this.secondPicker = secondPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWheelTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so root layout_ attributes are not resolved and the tree stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWheelTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's top view for bind. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_wheel_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWheelTimePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Order is hour, minute, second_colon, second. If both minute_picker and second_picker are
      // missing, only minute_picker is reported.
      id = R.id.hour_picker;
      WheelPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.minute_picker;
      WheelPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.second_colon;
      FTextView secondColon = ViewBindings.findChildViewById(rootView, id);
      if (secondColon == null) {
        break missingId;
      }

      id = R.id.second_picker;
      WheelPicker secondPicker = ViewBindings.findChildViewById(rootView, id);
      if (secondPicker == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all four lookups succeed, so a wrongly typed root
      // throws ClassCastException, not the missing-id error.
      return new ViewWheelTimePickerBinding((LinearLayout) rootView, hourPicker, minutePicker,
          secondColon, secondPicker);
    }
    // Only after a break: id holds the failed lookup's id, turned into a package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
