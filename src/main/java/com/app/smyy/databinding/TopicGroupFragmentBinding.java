/*
 * Binds the topic_group_fragment layout: a LinearLayout root holding an FEditText keyword, an
 * FSwipeRefreshLayout and a RecyclerView named topicChatRv. Both inflate overloads call bind with
 * the inflated root. bind checks the three children in order, then either returns a holder with
 * final public fields or throws with the name of the first child it cannot find.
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
import com.app.smyy.view.widget.FSwipeRefreshLayout;

public final class TopicGroupFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FEditText keyword;

  @NonNull
  public final FSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView topicChatRv;

  private TopicGroupFragmentBinding(@NonNull LinearLayout rootView, @NonNull FEditText keyword,
      @NonNull FSwipeRefreshLayout refreshLayout, @NonNull RecyclerView topicChatRv) {
    this.rootView = rootView;
    this.keyword = keyword;
    this.refreshLayout = refreshLayout;
    this.topicChatRv = topicChatRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicGroupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicGroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching, if asked for, is done right after and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.topic_group_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicGroupFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.keyword;
      FEditText keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      // refreshLayout and topicChatRv are found by separate lookups under the same root. Each must
      // carry its own ID in the layout.
      id = R.id.refreshLayout;
      FSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.topicChatRv;
      RecyclerView topicChatRv = ViewBindings.findChildViewById(rootView, id);
      if (topicChatRv == null) {
        break missingId;
      }

      // This line is reached only after all three lookups returned non-null, which matches the
      // @NonNull marks on the fields.
      return new TopicGroupFragmentBinding((LinearLayout) rootView, keyword, refreshLayout,
          topicChatRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
