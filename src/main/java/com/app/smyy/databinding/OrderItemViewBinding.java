/*
 * Binds the order_item_view layout: a LinearLayout root with seven FTextViews (date, payTime,
 * payTitle, price, status, symbol, title) and an icon ImageView. Its children are a subset of
 * those in OrderDetailActivityBinding, without createTime, orderSn, payment and the payTime row
 * views. inflate builds the tree and passes it to bind, which either returns all eight references
 * or throws, naming the first missing id.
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

public final class OrderItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView date;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FTextView payTime;

  @NonNull
  public final FTextView payTitle;

  @NonNull
  public final FTextView price;

  @NonNull
  public final FTextView status;

  @NonNull
  public final FTextView symbol;

  @NonNull
  public final FTextView title;

  private OrderItemViewBinding(@NonNull LinearLayout rootView, @NonNull FTextView date,
      @NonNull ImageView icon, @NonNull FTextView payTime, @NonNull FTextView payTitle,
      @NonNull FTextView price, @NonNull FTextView status, @NonNull FTextView symbol,
      @NonNull FTextView title) {
    this.rootView = rootView;
    this.date = date;
    this.icon = icon;
    this.payTime = payTime;
    this.payTitle = payTitle;
    this.price = price;
    this.status = status;
    this.symbol = symbol;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. When attachToParent is true, the next line
    // adds the root itself, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.order_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed, from date through title. If several ids are missing, only
    // the earliest in this order is reported. For example, if both price and title are absent, the
    // message names price.
    missingId: {
      id = R.id.date;
      FTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.payTime;
      FTextView payTime = ViewBindings.findChildViewById(rootView, id);
      if (payTime == null) {
        break missingId;
      }

      id = R.id.payTitle;
      FTextView payTitle = ViewBindings.findChildViewById(rootView, id);
      if (payTitle == null) {
        break missingId;
      }

      id = R.id.price;
      FTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.status;
      FTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.symbol;
      FTextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.title;
      FTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout. A tree whose root is another type fails
      // with ClassCastException even when all eight children are present.
      return new OrderItemViewBinding((LinearLayout) rootView, date, icon, payTime, payTitle, price,
          status, symbol, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
