/*
 * Wraps the search_activity layout so callers reach its six named child views through final fields
 * instead of repeated lookups. Either inflate overload ends in bind, which looks up each ID under
 * the root and stops at the first one that is absent, throwing with that ID's resource name.
 * Otherwise it builds the binding. The root must be a LinearLayout, since bind casts it, and
 * getRoot hands back that same view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FCheckBox;
import com.app.smyy.view.widget.FEditText;
import com.app.smyy.view.widget.flowlayout.TagFlowLayout;

public final class SearchActivityBinding implements ViewBinding {
  /**
   * Kept private; callers reach it only through getRoot, which narrows the return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView clearHistory;

  @NonNull
  public final RelativeLayout clearView;

  @NonNull
  public final FEditText keyword;

  @NonNull
  public final FCheckBox search;

  @NonNull
  public final TagFlowLayout searchHistoryTfl;

  private SearchActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView clearHistory, @NonNull RelativeLayout clearView,
      @NonNull FEditText keyword, @NonNull FCheckBox search,
      @NonNull TagFlowLayout searchHistoryTfl) {
    this.rootView = rootView;
    this.back = back;
    this.clearHistory = clearHistory;
    this.clearView = clearView;
    this.keyword = keyword;
    this.search = search;
    this.searchHistoryTfl = searchHistoryTfl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching here lets the inflater size the root's layout params
    // for that parent, and adding it by hand afterwards keeps attachment optional.
    View root = inflater.inflate(R.layout.search_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID just tried,
    // so the code after the block knows which view was absent.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clearHistory;
      ImageView clearHistory = ViewBindings.findChildViewById(rootView, id);
      if (clearHistory == null) {
        break missingId;
      }

      id = R.id.clearView;
      RelativeLayout clearView = ViewBindings.findChildViewById(rootView, id);
      if (clearView == null) {
        break missingId;
      }

      id = R.id.keyword;
      FEditText keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.search;
      FCheckBox search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchHistoryTfl;
      TagFlowLayout searchHistoryTfl = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryTfl == null) {
        break missingId;
      }

      return new SearchActivityBinding((LinearLayout) rootView, back, clearHistory, clearView,
          keyword, search, searchHistoryTfl);
    }
    // Turns the last tried ID into its resource name for the message. For example, if keyword is
    // absent, then back, clearHistory and clearView were found and the message names keyword; only
    // the first absent view in this order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
