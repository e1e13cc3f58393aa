/*
 * Gives typed access to the vip_record_item_view layout: a LinearLayout root holding four text
 * views for creation date, end date, order number and title. The inflate overloads build the view
 * tree and hand its root to bind. bind looks up the four text views in a fixed order and creates
 * the binding only when all of them exist, otherwise it throws a NullPointerException naming the
 * first missing id.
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

/**
 * Instances are immutable. Each one keeps the root and its four text views for as long as the
 * caller holds it.
 */
public final class VipRecordItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView createDate;

  @NonNull
  public final FTextView endDate;

  @NonNull
  public final FTextView orderSn;

  @NonNull
  public final FTextView title;

  private VipRecordItemViewBinding(@NonNull LinearLayout rootView, @NonNull FTextView createDate,
      @NonNull FTextView endDate, @NonNull FTextView orderSn, @NonNull FTextView title) {
    this.rootView = rootView;
    this.createDate = createDate;
    this.endDate = endDate;
    this.orderSn = orderSn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipRecordItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipRecordItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets the layout root. It is added to parent
    // only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.vip_record_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipRecordItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order createDate, endDate, orderSn, title, and a null at any step
    // jumps past the return. For example, with only orderSn absent, createDate and endDate are
    // found, then the break reports orderSn.
    missingId: {
      id = R.id.createDate;
      FTextView createDate = ViewBindings.findChildViewById(rootView, id);
      if (createDate == null) {
        break missingId;
      }

      id = R.id.endDate;
      FTextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.orderSn;
      FTextView orderSn = ViewBindings.findChildViewById(rootView, id);
      if (orderSn == null) {
        break missingId;
      }

      id = R.id.title;
      FTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens after the lookups, so a root that is not a LinearLayout surfaces as
      // ClassCastException only when all four children exist.
      return new VipRecordItemViewBinding((LinearLayout) rootView, createDate, endDate, orderSn,
          title);
    }
    // id still holds the failed lookup, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
