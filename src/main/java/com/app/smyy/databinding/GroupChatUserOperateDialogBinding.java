/*
 * Gives typed access to the group_chat_user_operate_dialog layout: an ImageView and a RecyclerView
 * under a LinearLayout root. The one-argument inflate delegates with no parent, and the
 * three-argument one inflates and optionally attaches. Both end in bind, which also works on a
 * view inflated elsewhere. bind returns a binding only once every required child is found;
 * otherwise it throws a NullPointerException naming the missing id.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;

public final class GroupChatUserOperateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView operateRv;

  private GroupChatUserOperateDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull RecyclerView operateRv) {
    this.rootView = rootView;
    this.close = close;
    this.operateRv = operateRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupChatUserOperateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupChatUserOperateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here but false for attach returns the layout's own root rather than the
    // parent, which is what bind needs for its cast.
    View root = inflater.inflate(R.layout.group_chat_user_operate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupChatUserOperateDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.operateRv;
      RecyclerView operateRv = ViewBindings.findChildViewById(rootView, id);
      if (operateRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new GroupChatUserOperateDialogBinding((LinearLayout) rootView, close, operateRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
