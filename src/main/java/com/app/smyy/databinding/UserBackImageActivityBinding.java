/*
 * Binds the user_back_image_activity layout: a RelativeLayout root with an ImageView back, a
 * PhotoView backgroundImage and an FTextView change. Inflation leads to bind, which finds the
 * three children under the root in order. It either returns the filled holder or throws with the
 * name of the first child that is missing.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FTextView;
import com.luck.picture.lib.photoview.PhotoView;

public final class UserBackImageActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final PhotoView backgroundImage;

  @NonNull
  public final FTextView change;

  private UserBackImageActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull PhotoView backgroundImage, @NonNull FTextView change) {
    this.rootView = rootView;
    this.back = back;
    this.backgroundImage = backgroundImage;
    this.change = change;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserBackImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserBackImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation. Attaching happens in the next step and only when
    // asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.user_back_image_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserBackImageActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The view under this ID must be a PhotoView. A view of another type would fail the cast
      // implied by the assignment.
      id = R.id.backgroundImage;
      PhotoView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.change;
      FTextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      // This line is reached only when all three children are found. rootView must be a
      // RelativeLayout for the cast to succeed.
      return new UserBackImageActivityBinding((RelativeLayout) rootView, back, backgroundImage,
          change);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
