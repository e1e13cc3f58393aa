/*
 * Binds a tree inflated from view_wheel_date_picker: a LinearLayout root with three WheelPicker
 * fields and one FTextView, day_line. The inflate overloads pass the new root to bind. bind finds
 * the four children in the order written and builds the instance only when all exist. Otherwise it
 * throws a NullPointerException naming the first missing id.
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

public final class ViewWheelDatePickerBinding implements ViewBinding {
  /**
   * Stored only after bind's lookups succeed and its cast to LinearLayout passes.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView dayLine;

  @NonNull
  public final WheelPicker dayPicker;

  @NonNull
  public final WheelPicker monthPicker;

  @NonNull
  public final WheelPicker yearPicker;

  private ViewWheelDatePickerBinding(@NonNull LinearLayout rootView, @NonNull FTextView dayLine,
      @NonNull WheelPicker dayPicker, @NonNull WheelPicker monthPicker,
      @NonNull WheelPicker yearPicker) {
    this.rootView = rootView;
    this.dayLine = dayLine;
    this.dayPicker = dayPicker;
    this.monthPicker = monthPicker;
    this.yearPicker = yearPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWheelDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so root layout_ attributes are not resolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWheelDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's top view, which bind expects. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_wheel_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWheelDatePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Ids are snake_case and fields camelCase, e.g. day_line becomes dayLine. This order decides
      // which id is reported when several are missing.
      id = R.id.day_line;
      FTextView dayLine = ViewBindings.findChildViewById(rootView, id);
      if (dayLine == null) {
        break missingId;
      }

      id = R.id.day_picker;
      WheelPicker dayPicker = ViewBindings.findChildViewById(rootView, id);
      if (dayPicker == null) {
        break missingId;
      }

      id = R.id.month_picker;
      WheelPicker monthPicker = ViewBindings.findChildViewById(rootView, id);
      if (monthPicker == null) {
        break missingId;
      }

      id = R.id.year_picker;
      WheelPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      // dayPicker, monthPicker and yearPicker share a type, so a swapped argument would compile
      // yet bind the wrong picker.
      return new ViewWheelDatePickerBinding((LinearLayout) rootView, dayLine, dayPicker,
          monthPicker, yearPicker);
    }
    // Example: if month_picker is absent, day_line and day_picker are found, id is left at
    // R.id.month_picker, and the message names month_picker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
