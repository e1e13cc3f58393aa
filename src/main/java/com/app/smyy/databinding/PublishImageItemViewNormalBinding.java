/*
 * Binds the publish_image_item_view_normal layout: a SquareRelativeLayout root holding an
 * ImageView with id delete and a RoundedImageView with id image. inflate creates the views and
 * defers to bind, which finds both children and builds the instance, or throws naming the first id
 * it cannot find.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.roundImage.RoundedImageView;
import com.app.smyy.view.widget.squareview.SquareRelativeLayout;

public final class PublishImageItemViewNormalBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final RoundedImageView image;

  private PublishImageItemViewNormalBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView delete, @NonNull RoundedImageView image) {
    this.rootView = rootView;
    this.delete = delete;
    this.image = image;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishImageItemViewNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishImageItemViewNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the SquareRelativeLayout itself; attaching,
    // when asked for, needs a non-null parent.
    View root = inflater.inflate(R.layout.publish_image_item_view_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishImageItemViewNormalBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // Lookups run delete first, then image; if both are absent only delete is reported, because
    // the block is left at the first null.
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a missing child is reported before
      // a wrong root type would be.
      return new PublishImageItemViewNormalBinding((SquareRelativeLayout) rootView, delete, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
