/*
 * Binds the choose_good_item_view layout, whose root is a RoundLinearLayout holding two FTextViews
 * and a RoundedImageView. inflate builds the tree and passes the root to bind. bind looks up
 * choose, goodName and image in that order and returns a binding only when all three exist.
 * Otherwise it throws NullPointerException naming the first missing ID.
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

public final class ChooseGoodItemViewBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final FTextView choose;

  @NonNull
  public final FTextView goodName;

  @NonNull
  public final RoundedImageView image;

  private ChooseGoodItemViewBinding(@NonNull RoundLinearLayout rootView, @NonNull FTextView choose,
      @NonNull FTextView goodName, @NonNull RoundedImageView image) {
    this.rootView = rootView;
    this.choose = choose;
    this.goodName = goodName;
    this.image = image;
  }

  /**
   * Returns the root with its concrete type, so callers can use RoundLinearLayout methods without
   * casting.
   */
  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseGoodItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseGoodItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred because a true attachToRoot would make inflate return the parent, not
    // this layout's root.
    View root = inflater.inflate(R.layout.choose_good_item_view, parent, false);
    // A true flag requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseGoodItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // With choose present but goodName and image both absent, the loop stops at goodName and the
      // error names it.
      id = R.id.choose;
      FTextView choose = ViewBindings.findChildViewById(rootView, id);
      if (choose == null) {
        break missingId;
      }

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

      // The root must be a RoundLinearLayout, or this cast throws ClassCastException.
      return new ChooseGoodItemViewBinding((RoundLinearLayout) rootView, choose, goodName, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
