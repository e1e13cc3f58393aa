/*
 * Wraps shield_city_item_view, a LinearLayout row with a cityName label and an isShield image.
 * Both inflate overloads reach bind, which finds the two children by ID and throws naming the
 * first absent one; otherwise it builds the binding around the row.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FTextView;

public final class ShieldCityItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView cityName;

  @NonNull
  public final ImageView isShield;

  private ShieldCityItemViewBinding(@NonNull LinearLayout rootView, @NonNull FTextView cityName,
      @NonNull ImageView isShield) {
    this.rootView = rootView;
    this.cityName = cityName;
    this.isShield = isShield;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShieldCityItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShieldCityItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the row while attachment stays with the attachToParent
    // branch below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.shield_city_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShieldCityItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only two lookups, id is either R.id.cityName or R.id.isShield when a break occurs.
    missingId: {
      id = R.id.cityName;
      FTextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.isShield;
      ImageView isShield = ViewBindings.findChildViewById(rootView, id);
      if (isShield == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here after both children were
      // found.
      return new ShieldCityItemViewBinding((LinearLayout) rootView, cityName, isShield);
    }
    // For example, a row lacking isShield finds cityName first, then breaks with id set to
    // R.id.isShield, whose resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
