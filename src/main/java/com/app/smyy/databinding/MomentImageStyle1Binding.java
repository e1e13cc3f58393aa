/*
 * Binds moment_image_style_1, a FrameLayout root holding a single RoundedImageView with ID
 * imageOne. inflate creates the tree and hands its root to bind. bind looks up that one child and
 * either returns a new instance holding both views or throws a NullPointerException naming the
 * missing ID.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.roundImage.RoundedImageView;

public final class MomentImageStyle1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView imageOne;

  private MomentImageStyle1Binding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView imageOne) {
    this.rootView = rootView;
    this.imageOne = imageOne;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentImageStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added with parent.addView after inflation, so passing attachToParent as true needs
   * a non-null parent.
   */
  @NonNull
  public static MomentImageStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_image_style_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentImageStyle1Binding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup, so the break carries the ID of imageOne into the error message
    // below.
    missingId: {
      id = R.id.imageOne;
      RoundedImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      // This cast fails with a ClassCastException if the layout root is not a FrameLayout.
      return new MomentImageStyle1Binding((FrameLayout) rootView, imageOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
