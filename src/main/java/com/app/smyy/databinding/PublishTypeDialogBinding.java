/*
 * Binds publish_type_dialog, a LinearLayout root with a close ImageView and two FrameLayout
 * children, good and moment. Each inflate overload ends in bind, which resolves the children by id
 * in that order. It stops at the first one that is absent and throws a NullPointerException that
 * names it. Callers then reach the views through the public fields and the root through getRoot.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;

public final class PublishTypeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout good;

  @NonNull
  public final FrameLayout moment;

  private PublishTypeDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull FrameLayout good, @NonNull FrameLayout moment) {
    this.rootView = rootView;
    this.close = close;
    this.good = good;
    this.moment = moment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself because attachToRoot is false; if attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.publish_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishTypeDialogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // If good is absent, close has already been found and moment is never searched for.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.good;
      FrameLayout good = ViewBindings.findChildViewById(rootView, id);
      if (good == null) {
        break missingId;
      }

      id = R.id.moment;
      FrameLayout moment = ViewBindings.findChildViewById(rootView, id);
      if (moment == null) {
        break missingId;
      }

      // rootView must be a LinearLayout here or the cast throws ClassCastException.
      return new PublishTypeDialogBinding((LinearLayout) rootView, close, good, moment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
