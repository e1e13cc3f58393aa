/*
 * Gives typed access to the vip_meal_item_view layout: a rounded linear root and four text views
 * for name, original price, price and symbol. Both inflate overloads end in bind, which casts the
 * root, then finds each text view in turn and throws a NullPointerException naming the first one
 * missing.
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
import com.app.smyy.view.widget.roundLayout.RoundLinearLayout;

public final class VipMealItemViewBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * This is the root view itself and not a child, so itemView and getRoot return the same object.
   */
  @NonNull
  public final RoundLinearLayout itemView;

  @NonNull
  public final FTextView name;

  @NonNull
  public final FTextView originPrice;

  @NonNull
  public final FTextView price;

  @NonNull
  public final FTextView symbol;

  private VipMealItemViewBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundLinearLayout itemView, @NonNull FTextView name, @NonNull FTextView originPrice,
      @NonNull FTextView price, @NonNull FTextView symbol) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.name = name;
    this.originPrice = originPrice;
    this.price = price;
    this.symbol = symbol;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipMealItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipMealItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the item root. Attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vip_meal_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipMealItemViewBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a RoundLinearLayout fails with
    // ClassCastException even when all four children are present.
    RoundLinearLayout itemView = (RoundLinearLayout) rootView;

    int id;
    // The lookups run in the order name, originPrice, price, symbol. If both price and symbol are
    // absent, the message names price.
    missingId: {
      id = R.id.name;
      FTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.originPrice;
      FTextView originPrice = ViewBindings.findChildViewById(rootView, id);
      if (originPrice == null) {
        break missingId;
      }

      id = R.id.price;
      FTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.symbol;
      FTextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      // The same view is passed as both rootView and itemView.
      return new VipMealItemViewBinding((RoundLinearLayout) rootView, itemView, name, originPrice,
          price, symbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
