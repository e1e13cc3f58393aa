/*
 * Binds the order_detail_activity layout: a ScrollView root holding thirteen required children.
 * These are ten FTextViews, the icon ImageView, the payTimeView LinearLayout and the payTimeLine
 * View. inflate builds the tree and passes it to bind. bind looks the children up in a fixed order
 * and either returns a binding holding all of them or throws, naming the first one absent. The
 * binding keeps no state beyond these final references.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FTextView;

public final class OrderDetailActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FTextView createTime;

  @NonNull
  public final FTextView date;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FTextView orderSn;

  @NonNull
  public final FTextView payTime;

  /**
   * payTimeLine is typed as a plain View, so only View methods such as setVisibility are available
   * on it without a cast.
   */
  @NonNull
  public final View payTimeLine;

  @NonNull
  public final LinearLayout payTimeView;

  @NonNull
  public final FTextView payTitle;

  @NonNull
  public final FTextView payment;

  @NonNull
  public final FTextView price;

  @NonNull
  public final FTextView status;

  @NonNull
  public final FTextView symbol;

  @NonNull
  public final FTextView title;

  private OrderDetailActivityBinding(@NonNull ScrollView rootView,
      @NonNull FTextView createTime, @NonNull FTextView date, @NonNull ImageView icon,
      @NonNull FTextView orderSn, @NonNull FTextView payTime, @NonNull View payTimeLine,
      @NonNull LinearLayout payTimeView, @NonNull FTextView payTitle, @NonNull FTextView payment,
      @NonNull FTextView price, @NonNull FTextView status, @NonNull FTextView symbol,
      @NonNull FTextView title) {
    this.rootView = rootView;
    this.createTime = createTime;
    this.date = date;
    this.icon = icon;
    this.orderSn = orderSn;
    this.payTime = payTime;
    this.payTimeLine = payTimeLine;
    this.payTimeView = payTimeView;
    this.payTitle = payTitle;
    this.payment = payment;
    this.price = price;
    this.status = status;
    this.symbol = symbol;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false at inflation, with the parent passed only for layout params.
    // Attaching happens by hand afterwards, and needs a non-null parent.
    View root = inflater.inflate(R.layout.order_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives all thirteen lookups one shared exit. Each check breaks out with id
    // still set to the view just searched for. The code after the block is reached only through
    // such a break, because a complete set of hits returns from inside.
    missingId: {
      id = R.id.createTime;
      FTextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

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

      id = R.id.orderSn;
      FTextView orderSn = ViewBindings.findChildViewById(rootView, id);
      if (orderSn == null) {
        break missingId;
      }

      id = R.id.payTime;
      FTextView payTime = ViewBindings.findChildViewById(rootView, id);
      if (payTime == null) {
        break missingId;
      }

      // Example: createTime through payTime are found, but no view with id payTimeLine exists. The
      // break here leaves id equal to R.id.payTimeLine, and the exception message ends with that
      // id's resource name, such as com.app.smyy:id/payTimeLine. Later ids, from payTimeView to
      // title, are never searched.
      id = R.id.payTimeLine;
      View payTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (payTimeLine == null) {
        break missingId;
      }

      id = R.id.payTimeView;
      LinearLayout payTimeView = ViewBindings.findChildViewById(rootView, id);
      if (payTimeView == null) {
        break missingId;
      }

      id = R.id.payTitle;
      FTextView payTitle = ViewBindings.findChildViewById(rootView, id);
      if (payTitle == null) {
        break missingId;
      }

      id = R.id.payment;
      FTextView payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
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

      // The constructor is private, so this return is the only way an instance is made. Every
      // field is therefore non-null once a binding exists. The cast requires rootView to be the
      // ScrollView itself.
      return new OrderDetailActivityBinding((ScrollView) rootView, createTime, date, icon,
          orderSn, payTime, payTimeLine, payTimeView, payTitle, payment, price, status, symbol,
          title);
    }
    // getResourceName yields the package:type/entry form, so the message names the id as written
    // in resources rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
