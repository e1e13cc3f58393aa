/*
 * Binds a tree inflated from view_wheel_date_time_picker: a LinearLayout root with six WheelPicker
 * fields and one FTextView, second_colon. The inflate overloads pass the new root to bind. bind
 * finds all seven children in the order written and builds the instance only when every one
 * exists. Otherwise it throws a NullPointerException naming the first missing id. The hour,
 * minute, second_colon and second picker ids are the same ones ViewWheelTimePickerBinding
 * requires. day_line, which ViewWheelDatePickerBinding requires, is not looked up here.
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

public final class ViewWheelDateTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelPicker dayPicker;

  @NonNull
  public final WheelPicker hourPicker;

  @NonNull
  public final WheelPicker minutePicker;

  @NonNull
  public final WheelPicker monthPicker;

  /**
   * The only child that is not a picker. It is still required, so a layout lacking second_colon
   * fails bind even when all six pickers exist.
   */
  @NonNull
  public final FTextView secondColon;

  @NonNull
  public final WheelPicker secondPicker;

  @NonNull
  public final WheelPicker yearPicker;

  /**
   * Six parameters share the WheelPicker type, so callers must keep this exact order. A swap would
   * compile but bind the wrong picker.
   */
  private ViewWheelDateTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull WheelPicker dayPicker, @NonNull WheelPicker hourPicker,
      @NonNull WheelPicker minutePicker, @NonNull WheelPicker monthPicker,
      @NonNull FTextView secondColon, @NonNull WheelPicker secondPicker,
      @NonNull WheelPicker yearPicker) {
    this.rootView = rootView;
    this.dayPicker = dayPicker;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.monthPicker = monthPicker;
    this.secondColon = secondColon;
    this.secondPicker = secondPicker;
    this.yearPicker = yearPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWheelDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout_ attributes are not turned into LayoutParams, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWheelDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own top view rather than the parent; addView below attaches
    // it only on request. A true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.view_wheel_date_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWheelDateTimePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Lookups run day, hour, minute, month, second_colon, second, year. The first one that
      // returns null decides the reported id.
      id = R.id.day_picker;
      WheelPicker dayPicker = ViewBindings.findChildViewById(rootView, id);
      if (dayPicker == null) {
        break missingId;
      }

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

      id = R.id.month_picker;
      WheelPicker monthPicker = ViewBindings.findChildViewById(rootView, id);
      if (monthPicker == null) {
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

      id = R.id.year_picker;
      WheelPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast to LinearLayout can still
      // throw if the layout's root has another type.
      return new ViewWheelDateTimePickerBinding((LinearLayout) rootView, dayPicker, hourPicker,
          minutePicker, monthPicker, secondColon, secondPicker, yearPicker);
    }
    // Example: if hour_picker is absent, day_picker is found, id stays at R.id.hour_picker, and
    // getResourceName gives its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
