/*
 * Binds chat_message_operate_popup, whose CardView root holds one required RecyclerView, menuRv.
 * inflate builds the tree and bind checks that one child. bind either returns a binding or throws
 * a NullPointerException with menuRv's resource name. getRoot narrows the return type to CardView,
 * so callers get card methods without casting.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;

public final class ChatMessageOperatePopupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView menuRv;

  private ChatMessageOperatePopupBinding(@NonNull CardView rootView,
      @NonNull RecyclerView menuRv) {
    this.rootView = rootView;
    this.menuRv = menuRv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageOperatePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageOperatePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_message_operate_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageOperatePopupBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, the labeled block has one exit, so the error can only name
    // menuRv.
    missingId: {
      id = R.id.menuRv;
      RecyclerView menuRv = ViewBindings.findChildViewById(rootView, id);
      if (menuRv == null) {
        break missingId;
      }

      // The root is cast to CardView here, so binding any other root type fails with
      // ClassCastException even when menuRv exists.
      return new ChatMessageOperatePopupBinding((CardView) rootView, menuRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
