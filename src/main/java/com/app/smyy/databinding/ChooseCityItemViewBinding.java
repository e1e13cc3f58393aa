/*
 * Wraps the choose_city_item_view layout, whose only view is the FTextView root itself, so bind
 * needs no child lookup.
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

public final class ChooseCityItemViewBinding implements ViewBinding {
  @NonNull
  private final FTextView rootView;

  /**
   * The same object as rootView, because bind passes the root in for both.
   */
  @NonNull
  public final FTextView cityName;

  private ChooseCityItemViewBinding(@NonNull FTextView rootView, @NonNull FTextView cityName) {
    this.rootView = rootView;
    this.cityName = cityName;
  }

  @Override
  @NonNull
  public FTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseCityItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCityItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_city_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCityItemViewBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would end up in both
    // fields. Instead it fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not an FTextView.
    FTextView cityName = (FTextView) rootView;

    return new ChooseCityItemViewBinding((FTextView) rootView, cityName);
  }
}
