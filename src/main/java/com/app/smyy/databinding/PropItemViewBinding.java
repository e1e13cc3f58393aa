/*
 * Binds the prop_item_view layout, rooted at a LinearLayout, to six typed fields by the same
 * inflate-then-bind path as the other bindings. Unlike the other fields, itemView is not found by
 * a lookup: it is the root itself, so itemView and getRoot return the same object.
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
import com.app.smyy.view.widget.FTextView;

public final class PropItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView buy;

  @NonNull
  public final FTextView desc;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final ImageView propImage;

  @NonNull
  public final FTextView surplus;

  @NonNull
  public final FTextView title;

  /**
   * Receives the root twice, once as rootView and once as itemView.
   */
  private PropItemViewBinding(@NonNull LinearLayout rootView, @NonNull FTextView buy,
      @NonNull FTextView desc, @NonNull LinearLayout itemView, @NonNull ImageView propImage,
      @NonNull FTextView surplus, @NonNull FTextView title) {
    this.rootView = rootView;
    this.buy = buy;
    this.desc = desc;
    this.itemView = itemView;
    this.propImage = propImage;
    this.surplus = surplus;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; the manual addView below
    // attaches that same view when requested.
    View root = inflater.inflate(R.layout.prop_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buy;
      FTextView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.desc;
      FTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // Taken straight from the root with no lookup or null check, because findChildViewById never
      // matches the root view itself; this cast and the one at the return throw ClassCastException
      // if the root is not a LinearLayout.
      LinearLayout itemView = (LinearLayout) rootView;

      id = R.id.propImage;
      ImageView propImage = ViewBindings.findChildViewById(rootView, id);
      if (propImage == null) {
        break missingId;
      }

      id = R.id.surplus;
      FTextView surplus = ViewBindings.findChildViewById(rootView, id);
      if (surplus == null) {
        break missingId;
      }

      id = R.id.title;
      FTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PropItemViewBinding((LinearLayout) rootView, buy, desc, itemView, propImage,
          surplus, title);
    }
    // Only a missing buy, desc, propImage, surplus or title can reach this point; id names the
    // first of them that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
