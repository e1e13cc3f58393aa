/*
 * Gives typed access to the three FTextView children of the prop_use_record_item_view layout,
 * whose root is a LinearLayout. Both inflate overloads inflate that layout and hand the root to
 * bind, which looks up each child by id and builds the instance. bind can also be called on a root
 * inflated elsewhere. The constructor is private, so instances only come from bind, and every
 * field is set and non-null once one exists.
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

public final class PropUseRecordItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView date;

  @NonNull
  public final FTextView number;

  @NonNull
  public final FTextView title;

  private PropUseRecordItemViewBinding(@NonNull LinearLayout rootView, @NonNull FTextView date,
      @NonNull FTextView number, @NonNull FTextView title) {
    this.rootView = rootView;
    this.date = date;
    this.number = number;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropUseRecordItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropUseRecordItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout's own root rather than parent;
    // parent only supplies layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.prop_use_record_item_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropUseRecordItemViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.date;
      FTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.number;
      FTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.title;
      FTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PropUseRecordItemViewBinding((LinearLayout) rootView, date, number, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
