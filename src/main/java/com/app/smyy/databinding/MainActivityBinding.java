/*
 * Binds main_activity, a LinearLayout holding a BottomNavigationBar and a FrameLayout. inflate
 * creates the tree and hands the root to bind, which finds both children by id. bind then either
 * returns a binding keeping them as final fields or throws a NullPointerException naming the first
 * id it could not resolve. getRoot returns the LinearLayout so it can be attached or set as
 * content.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.navigationBottom.BottomNavigationBar;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationBar bottomNavi;

  @NonNull
  public final FrameLayout frameLayout;

  private MainActivityBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationBar bottomNavi, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.bottomNavi = bottomNavi;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // bottomNavi is checked first, so if both are missing the message names bottomNavi and
    // frameLayout is never searched.
    missingId: {
      id = R.id.bottomNavi;
      BottomNavigationBar bottomNavi = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavi == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      return new MainActivityBinding((LinearLayout) rootView, bottomNavi, frameLayout);
    }
    // id still holds the last id tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
