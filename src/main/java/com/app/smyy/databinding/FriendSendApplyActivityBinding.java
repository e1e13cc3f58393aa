/*
 * Gives typed access to the two FEditText fields and the FTextView inside the
 * friend_send_apply_activity layout, whose root is a LinearLayout. inflate creates the tree and
 * hands it to bind. bind checks memo, remark and send in that order and builds the holder only
 * when all three exist. Otherwise it throws with the resource name of the first absent one.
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
import com.app.smyy.view.widget.FEditText;
import com.app.smyy.view.widget.FTextView;

public final class FriendSendApplyActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FEditText memo;

  @NonNull
  public final FEditText remark;

  @NonNull
  public final FTextView send;

  private FriendSendApplyActivityBinding(@NonNull LinearLayout rootView, @NonNull FEditText memo,
      @NonNull FEditText remark, @NonNull FTextView send) {
    this.rootView = rootView;
    this.memo = memo;
    this.remark = remark;
    this.send = send;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendSendApplyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendSendApplyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. If attachToParent is true, parent must not be null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.friend_send_apply_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendSendApplyActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    // If remark and send are both missing, remark is reported, because it is looked up first and
    // the break stops further checks.
    missingId: {
      id = R.id.memo;
      FEditText memo = ViewBindings.findChildViewById(rootView, id);
      if (memo == null) {
        break missingId;
      }

      id = R.id.remark;
      FEditText remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.send;
      FTextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Otherwise a ClassCastException
      // is thrown instead of the missing-view exception.
      return new FriendSendApplyActivityBinding((LinearLayout) rootView, memo, remark, send);
    }
    // The id captured before the break is converted to a readable package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
