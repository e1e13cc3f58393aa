/*
 * Binds the navigation_bar layout, a LinearLayout root holding a back icon, a View named line, a
 * menu icon, an FCheckBox menu_text, a title text and a toolbar_content container. The layout ids
 * use underscores while the fields use camel case; for example, back_icon becomes backIcon.
 * inflate produces the view tree, and bind looks up the six children in order, throwing with the
 * name of the first id it cannot find.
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
import com.app.smyy.view.widget.FCheckBox;
import com.app.smyy.view.widget.FTextView;

public final class NavigationBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  /**
   * Typed as plain View, so any view class under the id line is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView menuIcon;

  /**
   * Bound as FCheckBox, and the lookup result is cast to that type on assignment in bind.
   */
  @NonNull
  public final FCheckBox menuText;

  @NonNull
  public final FTextView titleText;

  @NonNull
  public final LinearLayout toolbarContent;

  private NavigationBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
      @NonNull View line, @NonNull ImageView menuIcon, @NonNull FCheckBox menuText,
      @NonNull FTextView titleText, @NonNull LinearLayout toolbarContent) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.line = line;
    this.menuIcon = menuIcon;
    this.menuText = menuText;
    this.titleText = titleText;
    this.toolbarContent = toolbarContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.navigation_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups use the underscore resource names, and so does the failure message. A missing back
      // icon, for instance, produces a message ending in id/back_icon.
      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_text;
      FCheckBox menuText = ViewBindings.findChildViewById(rootView, id);
      if (menuText == null) {
        break missingId;
      }

      id = R.id.title_text;
      FTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar_content;
      LinearLayout toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      // All six lookups have returned non-null by this point; the root cast still requires a
      // LinearLayout.
      return new NavigationBarBinding((LinearLayout) rootView, backIcon, line, menuIcon, menuText,
          titleText, toolbarContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
