/*
 * Binds the choose_interest_activity layout, a ScrollView root with one LinearLayout child named
 * interestLl. With only one view to find, bind checks it directly instead of using a labeled
 * block. It throws NullPointerException naming the ID if that view is absent.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;

public final class ChooseInterestActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout interestLl;

  private ChooseInterestActivityBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout interestLl) {
    this.rootView = rootView;
    this.interestLl = interestLl;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseInterestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseInterestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so inflate returns the ScrollView root itself; with true it would return the
    // parent and the later cast would fail.
    View root = inflater.inflate(R.layout.choose_interest_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseInterestActivityBinding bind(@NonNull View rootView) {
    // The lookup searches rootView's subtree for this ID.
    int id = R.id.interestLl;
    LinearLayout interestLl = ViewBindings.findChildViewById(rootView, id);
    if (interestLl == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The layout's root must be a ScrollView; any other type throws ClassCastException here.
    return new ChooseInterestActivityBinding((ScrollView) rootView, interestLl);
  }
}
