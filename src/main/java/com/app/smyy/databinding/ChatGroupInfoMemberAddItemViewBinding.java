/*
 * Binds the chat_group_info_member_add_item_view layout, a SquareRelativeLayout root with one
 * ImageView child named add. inflate creates the tree and delegates to bind, which returns the
 * binding or throws if that child cannot be found.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.squareview.SquareRelativeLayout;

public final class ChatGroupInfoMemberAddItemViewBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView add;

  private ChatGroupInfoMemberAddItemViewBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView add) {
    this.rootView = rootView;
    this.add = add;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatGroupInfoMemberAddItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGroupInfoMemberAddItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; when attachToParent is true, addView
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_group_info_member_add_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatGroupInfoMemberAddItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before the lookup so the exception below can name it. With a single view, it is the
      // only id that can ever be reported.
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree given to bind is not rooted in a
      // SquareRelativeLayout.
      return new ChatGroupInfoMemberAddItemViewBinding((SquareRelativeLayout) rootView, add);
    }
    // Reached only when the lookup returned null, for example when the root has no descendant with
    // id add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
