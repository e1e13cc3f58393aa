/*
 * Binds the chat_group_info_member_delete_item_view layout, a SquareRelativeLayout root holding
 * one ImageView named delete. Both inflate overloads route through bind. bind either returns a
 * binding whose single child is present or throws an exception that names the absent id.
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

public final class ChatGroupInfoMemberDeleteItemViewBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView delete;

  private ChatGroupInfoMemberDeleteItemViewBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView delete) {
    this.rootView = rootView;
    this.delete = delete;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatGroupInfoMemberDeleteItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGroupInfoMemberDeleteItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; addView below does the attaching, and it fails
    // with a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.chat_group_info_member_delete_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatGroupInfoMemberDeleteItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches only below the root, so a root that itself carries this id would not
      // count and bind would throw.
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // Throws ClassCastException when the given root is some other class than
      // SquareRelativeLayout, even if the delete child exists.
      return new ChatGroupInfoMemberDeleteItemViewBinding((SquareRelativeLayout) rootView, delete);
    }
    // Only the delete id can reach this point, so the message always names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
