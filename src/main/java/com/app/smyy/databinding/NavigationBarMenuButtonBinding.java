/*
 * Binds the navigation_bar_menu_button layout, whose root is itself an FTextView with no bound
 * children. inflate creates the view and bind wraps it, so getRoot returns that FTextView
 * directly.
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

public final class NavigationBarMenuButtonBinding implements ViewBinding {
  @NonNull
  private final FTextView rootView;

  private NavigationBarMenuButtonBinding(@NonNull FTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationBarMenuButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationBarMenuButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.navigation_bar_menu_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationBarMenuButtonBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a binding with a null root could be built; it
    // throws NullPointerException with the message rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an FTextView fails this cast with ClassCastException.
    return new NavigationBarMenuButtonBinding((FTextView) rootView);
  }
}
