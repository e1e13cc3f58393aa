/*
 * Binds the chat_group_member_activity layout and exposes its RecyclerView groupMemberRv and
 * FEditText keyword as fields. inflate creates the tree from the layout and passes it to bind.
 * bind checks groupMemberRv, then keyword, and builds the binding only when both exist. Otherwise
 * it throws a NullPointerException naming the first absent id.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FEditText;

public final class ChatGroupMemberActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView groupMemberRv;

  @NonNull
  public final FEditText keyword;

  private ChatGroupMemberActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView groupMemberRv, @NonNull FEditText keyword) {
    this.rootView = rootView;
    this.groupMemberRv = groupMemberRv;
    this.keyword = keyword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatGroupMemberActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout parameters come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGroupMemberActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_group_member_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatGroupMemberActivityBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order. If both views were missing, the message would name groupMemberRv,
    // because the break fires before keyword is looked up.
    missingId: {
      id = R.id.groupMemberRv;
      RecyclerView groupMemberRv = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberRv == null) {
        break missingId;
      }

      id = R.id.keyword;
      FEditText keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      return new ChatGroupMemberActivityBinding((LinearLayout) rootView, groupMemberRv, keyword);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
