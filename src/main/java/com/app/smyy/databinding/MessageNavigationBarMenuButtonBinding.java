/*
 * Wraps the LinearLayout root of the message_navigation_bar_menu_button layout, which has no child
 * views bound by id. Callers either inflate the layout here or pass an existing view to bind, then
 * reach the layout through getRoot.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.smyy.R;

public final class MessageNavigationBarMenuButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MessageNavigationBarMenuButtonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageNavigationBarMenuButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageNavigationBarMenuButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it. The add happens below only when asked, and a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.message_navigation_bar_menu_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageNavigationBarMenuButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the given view is not a LinearLayout, so only the
    // root of this layout should be passed.
    return new MessageNavigationBarMenuButtonBinding((LinearLayout) rootView);
  }
}
