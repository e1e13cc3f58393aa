/*
 * Binds one row of the place-of-interest result list. `inflate` creates map_search_poi_item_view,
 * and `bind` finds the title text, the detail text and the point icon by ID, then wraps them
 * together with the LinearLayout root. `bind` either returns a binding holding all three views or
 * throws, naming the first ID it could not find.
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

public final class MapSearchPoiItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView addressDetail;

  @NonNull
  public final FTextView addressTitle;

  @NonNull
  public final ImageView point;

  /**
   * Private; instances come only from bind, once all three lookups have passed.
   */
  private MapSearchPoiItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView addressDetail, @NonNull FTextView addressTitle,
      @NonNull ImageView point) {
    this.rootView = rootView;
    this.addressDetail = addressDetail;
    this.addressTitle = addressTitle;
    this.point = point;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSearchPoiItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSearchPoiItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the row's own root; the parent only
    // contributes layout parameters.
    View root = inflater.inflate(R.layout.map_search_poi_item_view, parent, false);
    // A true flag with a null parent makes this call throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSearchPoiItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order addressDetail, addressTitle, point, and id is updated before each
    // one, so only the first missing view is reported.
    missingId: {
      id = R.id.addressDetail;
      FTextView addressDetail = ViewBindings.findChildViewById(rootView, id);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      FTextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.point;
      ImageView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      // Assumes the layout's root is a LinearLayout; any other root type throws ClassCastException
      // at this cast.
      return new MapSearchPoiItemViewBinding((LinearLayout) rootView, addressDetail, addressTitle,
          point);
    }
    // For a missing point icon, the exception message ends with ":id/point".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
