/*
 * Binds the choose_city_activity layout, a LinearLayout root holding a RecyclerView, an FEditText
 * and a WaveSideBar, to three final fields. Both inflate overloads delegate to bind, which
 * resolves the three children by ID and throws NullPointerException naming the first one it cannot
 * find.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FEditText;
import com.app.smyy.view.widget.WaveSideBar;

public final class ChooseCityActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cityLetterRv;

  @NonNull
  public final FEditText keyword;

  @NonNull
  public final WaveSideBar letterNavi;

  private ChooseCityActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cityLetterRv, @NonNull FEditText keyword,
      @NonNull WaveSideBar letterNavi) {
    this.rootView = rootView;
    this.cityLetterRv = cityLetterRv;
    this.keyword = keyword;
    this.letterNavi = letterNavi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseCityActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCityActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching at this point would make inflate
    // return the parent instead of the new root, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.choose_city_activity, parent, false);
    // A true flag with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCityActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The views are checked in field order: cityLetterRv, then keyword, then letterNavi.
      id = R.id.cityLetterRv;
      RecyclerView cityLetterRv = ViewBindings.findChildViewById(rootView, id);
      if (cityLetterRv == null) {
        break missingId;
      }

      id = R.id.keyword;
      FEditText keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.letterNavi;
      WaveSideBar letterNavi = ViewBindings.findChildViewById(rootView, id);
      if (letterNavi == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ChooseCityActivityBinding((LinearLayout) rootView, cityLetterRv, keyword,
          letterNavi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
