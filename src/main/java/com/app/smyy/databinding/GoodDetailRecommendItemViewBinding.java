/*
 * Wraps the good_detail_recommend_item_view layout, a LinearLayout root with a RoundedImageView
 * image and an FTextView title. The inflate overloads produce the tree and call bind. bind finds
 * image, then title, and constructs the holder only when both exist. Otherwise it throws with the
 * missing view's resource name, so neither field of an instance is ever null.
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
import com.app.smyy.view.widget.roundImage.RoundedImageView;

public final class GoodDetailRecommendItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final FTextView title;

  private GoodDetailRecommendItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView image, @NonNull FTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodDetailRecommendItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodDetailRecommendItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here. Attaching, when requested, is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.good_detail_recommend_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodDetailRecommendItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    // With both children absent, the error names image, since it is looked up first and the break
    // skips the title check.
    missingId: {
      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      FTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException after both lookups
      // succeed.
      return new GoodDetailRecommendItemViewBinding((LinearLayout) rootView, image, title);
    }
    // The failing id is turned into its resource name so the message identifies the view, for
    // example ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
