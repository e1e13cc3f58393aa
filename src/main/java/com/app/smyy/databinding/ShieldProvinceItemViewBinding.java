/*
 * Wraps the shield_province_item_view layout, exposing its province name and count text views as
 * typed fields. The inflate overloads build the tree and delegate to bind, which looks up both
 * children by id and fails at once if either is missing.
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

public final class ShieldProvinceItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView count;

  @NonNull
  public final FTextView provinceName;

  private ShieldProvinceItemViewBinding(@NonNull LinearLayout rootView, @NonNull FTextView count,
      @NonNull FTextView provinceName) {
    this.rootView = rootView;
    this.count = count;
    this.provinceName = provinceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShieldProvinceItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShieldProvinceItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching happens below, so a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.shield_province_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShieldProvinceItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // count is checked before provinceName, so when both are absent the exception names count.
      id = R.id.count;
      FTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.provinceName;
      FTextView provinceName = ViewBindings.findChildViewById(rootView, id);
      if (provinceName == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException, and only after
      // both children were found.
      return new ShieldProvinceItemViewBinding((LinearLayout) rootView, count, provinceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
