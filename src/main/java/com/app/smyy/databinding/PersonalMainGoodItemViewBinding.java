/*
 * Binds the personal_main_good_item_view layout: a RoundLinearLayout root holding a goodName
 * FTextView and a RoundedImageView named image. inflate builds the tree and hands it to bind. bind
 * looks up the two children and either returns them with the root or throws, naming the first one
 * absent.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FTextView;
import com.app.smyy.view.widget.roundImage.RoundedImageView;
import com.app.smyy.view.widget.roundLayout.RoundLinearLayout;

public final class PersonalMainGoodItemViewBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final FTextView goodName;

  @NonNull
  public final RoundedImageView image;

  private PersonalMainGoodItemViewBinding(@NonNull RoundLinearLayout rootView,
      @NonNull FTextView goodName, @NonNull RoundedImageView image) {
    this.rootView = rootView;
    this.goodName = goodName;
    this.image = image;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalMainGoodItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalMainGoodItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent supply layout params without adding
    // the view. The manual addView that follows requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.personal_main_good_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalMainGoodItemViewBinding bind(@NonNull View rootView) {
    int id;
    // goodName is searched before image, so a layout missing both reports goodName.
    missingId: {
      id = R.id.goodName;
      FTextView goodName = ViewBindings.findChildViewById(rootView, id);
      if (goodName == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast requires rootView to be the RoundLinearLayout at the top of the layout. Any other
      // root type fails with ClassCastException after both lookups have passed.
      return new PersonalMainGoodItemViewBinding((RoundLinearLayout) rootView, goodName, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
