/*
 * Binds the map search screen's layout to typed fields. `inflate` builds the view tree from
 * map_search_activity and passes its root to `bind`. `bind` looks up twelve child views by ID and
 * hands them, with the root, to the private constructor. Each lookup must succeed: if any view is
 * absent, `bind` throws rather than returning a partly filled binding. Callers then reach each
 * view through the final public fields and use `getRoot` for the RelativeLayout that the screen
 * displays.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.app.smyy.R;
import com.app.smyy.view.widget.FEditText;
import com.app.smyy.view.widget.FTextView;

public final class MapSearchActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, which returns it
   * already typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final FTextView cityName;

  @NonNull
  public final LinearLayout cityNameView;

  @NonNull
  public final FTextView confirm;

  @NonNull
  public final FEditText keyword;

  @NonNull
  public final ImageView location;

  /**
   * Map widget from the AMap SDK, found by ID like the other views; this class only keeps the
   * reference and does nothing else with it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView poiRv;

  @NonNull
  public final View statusBar;

  @NonNull
  public final FTextView titleText;

  @NonNull
  public final RelativeLayout topView;

  /**
   * Private, so an instance can only come from bind, after every argument has been checked against
   * null there.
   */
  private MapSearchActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIcon,
      @NonNull LinearLayout bottomView, @NonNull FTextView cityName,
      @NonNull LinearLayout cityNameView, @NonNull FTextView confirm, @NonNull FEditText keyword,
      @NonNull ImageView location, @NonNull MapView mapView, @NonNull RecyclerView poiRv,
      @NonNull View statusBar, @NonNull FTextView titleText, @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.bottomView = bottomView;
    this.cityName = cityName;
    this.cityNameView = cityNameView;
    this.confirm = confirm;
    this.keyword = keyword;
    this.location = location;
    this.mapView = mapView;
    this.poiRv = poiRv;
    this.statusBar = statusBar;
    this.titleText = titleText;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root rather than the
    // parent; the parent is still passed so it can supply layout parameters.
    View root = inflater.inflate(R.layout.map_search_activity, parent, false);
    // If attachToParent is true while parent is null, the addView call below throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSearchActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so when a lookup yields null and the break leaves this
    // block, id still holds the ID of the view that was missing.
    missingId: {
      id = R.id.back_icon;
      // ViewBindings.findChildViewById searches the children of rootView, not the root itself, so
      // an ID placed on the root would not be matched by any of these lookups.
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cityName;
      FTextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.cityNameView;
      LinearLayout cityNameView = ViewBindings.findChildViewById(rootView, id);
      if (cityNameView == null) {
        break missingId;
      }

      id = R.id.confirm;
      FTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.keyword;
      FEditText keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.location;
      ImageView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.poiRv;
      RecyclerView poiRv = ViewBindings.findChildViewById(rootView, id);
      if (poiRv == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.title_text;
      FTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // view passed in is not a RelativeLayout.
      return new MapSearchActivityBinding((RelativeLayout) rootView, backIcon, bottomView,
          cityName, cityNameView, confirm, keyword, location, mapView, poiRv, statusBar, titleText,
          topView);
    }
    // Converts the failing numeric ID into its resource name; for example, a missing back icon
    // gives a message ending in ":id/back_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
