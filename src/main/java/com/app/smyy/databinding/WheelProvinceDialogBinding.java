/*
 * Gives typed access to the wheel_province_dialog layout: a LinearLayout root holding cancel and
 * confirm controls and three WheelPicker views for province, city and district. Both inflate
 * overloads end in bind. bind looks up the five children in the order cancel, cityPicker, confirm,
 * districtPicker, provincePicker and builds the binding only if all exist. Otherwise it throws a
 * NullPointerException naming the first one missing in that order.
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

public final class WheelProvinceDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FCheckBox cancel;

  /**
   * cityPicker, districtPicker and provincePicker share the type WheelPicker, so each is told
   * apart only by which field holds it.
   */
  @NonNull
  public final WheelPicker cityPicker;

  @NonNull
  public final FCheckBox confirm;

  @NonNull
  public final WheelPicker districtPicker;

  @NonNull
  public final WheelPicker provincePicker;

  /**
   * The parameters follow the same order as the lookups in bind, which differs from province,
   * city, district order.
   */
  private WheelProvinceDialogBinding(@NonNull LinearLayout rootView, @NonNull FCheckBox cancel,
      @NonNull WheelPicker cityPicker, @NonNull FCheckBox confirm,
      @NonNull WheelPicker districtPicker, @NonNull WheelPicker provincePicker) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cityPicker = cityPicker;
    this.confirm = confirm;
    this.districtPicker = districtPicker;
    this.provincePicker = provincePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelProvinceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelProvinceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets it directly. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.wheel_province_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelProvinceDialogBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order listed in the overview. For example, with both provincePicker and
    // cityPicker absent, the message names cityPicker, because it is checked earlier.
    missingId: {
      id = R.id.cancel;
      FCheckBox cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cityPicker;
      WheelPicker cityPicker = ViewBindings.findChildViewById(rootView, id);
      if (cityPicker == null) {
        break missingId;
      }

      id = R.id.confirm;
      FCheckBox confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.districtPicker;
      WheelPicker districtPicker = ViewBindings.findChildViewById(rootView, id);
      if (districtPicker == null) {
        break missingId;
      }

      id = R.id.provincePicker;
      WheelPicker provincePicker = ViewBindings.findChildViewById(rootView, id);
      if (provincePicker == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after every child is found and throws ClassCastException
      // for a root of another type.
      return new WheelProvinceDialogBinding((LinearLayout) rootView, cancel, cityPicker, confirm,
          districtPicker, provincePicker);
    }
    // id holds the lookup that failed, so the message carries that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
