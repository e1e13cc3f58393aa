/*
 * Binds the my_moment_navigation_bar_menu layout, whose LinearLayout root must contain one
 * required FTextView with the id date. inflate builds the view and passes its root to bind. bind
 * looks up date and throws, giving the resource name, if it is absent.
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

public final class MyMomentNavigationBarMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView date;

  private MyMomentNavigationBarMenuBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView date) {
    this.rootView = rootView;
    this.date = date;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMomentNavigationBarMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMomentNavigationBarMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_moment_navigation_bar_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMomentNavigationBarMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Even with a single lookup, id is recorded first so that the failure path below can name
      // the missing resource.
      id = R.id.date;
      FTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // Casting to LinearLayout means a root of any other type fails here with ClassCastException.
      return new MyMomentNavigationBarMenuBinding((LinearLayout) rootView, date);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
