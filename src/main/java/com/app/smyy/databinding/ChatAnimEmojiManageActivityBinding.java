/*
 * Binds the chat_anim_emoji_manage_activity layout: a LinearLayout root, two FCheckBox views named
 * delete and sort, a RelativeLayout and a RecyclerView. The inflate overloads create the tree and
 * hand it to bind. bind looks up the four children in field order and builds the instance through
 * the private constructor, or throws NullPointerException with the name of the first id not found.
 * Fields are final and set once.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FCheckBox;

public final class ChatAnimEmojiManageActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FCheckBox delete;

  @NonNull
  public final RelativeLayout operateView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FCheckBox sort;

  /**
   * Arguments arrive in the same order bind looks them up: delete, operateView, recyclerView,
   * sort.
   */
  private ChatAnimEmojiManageActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FCheckBox delete, @NonNull RelativeLayout operateView,
      @NonNull RecyclerView recyclerView, @NonNull FCheckBox sort) {
    this.rootView = rootView;
    this.delete = delete;
    this.operateView = operateView;
    this.recyclerView = recyclerView;
    this.sort = sort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAnimEmojiManageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAnimEmojiManageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_anim_emoji_manage_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAnimEmojiManageActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // Example: if only sort is missing, the three earlier lookups succeed, id is left at
    // R.id.sort, and the exception message carries that name.
    missingId: {
      id = R.id.delete;
      FCheckBox delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.operateView;
      RelativeLayout operateView = ViewBindings.findChildViewById(rootView, id);
      if (operateView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sort;
      FCheckBox sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      return new ChatAnimEmojiManageActivityBinding((LinearLayout) rootView, delete, operateView,
          recyclerView, sort);
    }
    // Reached only by a break, never after the return inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
