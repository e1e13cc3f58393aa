/*
 * Binds moment_image_style_2, a LinearLayout root with two RoundedImageView children, imageOne and
 * imageTwo. inflate builds the tree from the layout and passes the root to bind. bind finds both
 * children by ID and wraps them, with the root, in a new instance. The constructor is private, so
 * instances exist only through these static methods.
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
import com.app.smyy.view.widget.roundImage.RoundedImageView;

public final class MomentImageStyle2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView imageOne;

  @NonNull
  public final RoundedImageView imageTwo;

  private MomentImageStyle2Binding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imageOne, @NonNull RoundedImageView imageTwo) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentImageStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when attachToParent is true;
   * that case requires a non-null parent.
   */
  @NonNull
  public static MomentImageStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_image_style_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentImageStyle2Binding bind(@NonNull View rootView) {
    int id;
    // imageOne is searched first, so if both images are missing the error names imageOne.
    missingId: {
      id = R.id.imageOne;
      RoundedImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.imageTwo;
      RoundedImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new MomentImageStyle2Binding((LinearLayout) rootView, imageOne, imageTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
