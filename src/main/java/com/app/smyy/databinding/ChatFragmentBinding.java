/*
 * Holds typed references to the nine child views of the chat_fragment layout: one plain View, one
 * ViewPager2, and pairs of RelativeLayouts, ImageViews and FTextViews, plus one more ImageView.
 * inflate builds the view tree and passes it to bind; callers with an existing tree call bind
 * directly. bind looks up each required child by id and builds the instance. If a child cannot be
 * found, it throws an exception naming the first such id.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.smyy.R;
import com.app.smyy.view.widget.FTextView;

public final class ChatFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final RelativeLayout addressBook;

  @NonNull
  public final ImageView addressBookTab;

  @NonNull
  public final FTextView addressBookText;

  @NonNull
  public final RelativeLayout conversation;

  @NonNull
  public final ImageView conversationTab;

  @NonNull
  public final FTextView conversationText;

  @NonNull
  public final View statusBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, after every view has been found; it only stores the
   * references.
   */
  private ChatFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull RelativeLayout addressBook, @NonNull ImageView addressBookTab,
      @NonNull FTextView addressBookText, @NonNull RelativeLayout conversation,
      @NonNull ImageView conversationTab, @NonNull FTextView conversationText,
      @NonNull View statusBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.add = add;
    this.addressBook = addressBook;
    this.addressBookTab = addressBookTab;
    this.addressBookText = addressBookText;
    this.conversation = conversation;
    this.conversationTab = conversationTab;
    this.conversationText = conversationText;
    this.statusBar = statusBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root;
    // attachment is done separately by addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.chat_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after an early exit from the block it still holds the
    // id of the first view that was not found.
    int id;
    // Every null lookup breaks out of this labelled block; reaching the return means all nine
    // views were found. Lookups run in field order, and the first absent view ends the search.
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.addressBook;
      RelativeLayout addressBook = ViewBindings.findChildViewById(rootView, id);
      if (addressBook == null) {
        break missingId;
      }

      id = R.id.addressBookTab;
      ImageView addressBookTab = ViewBindings.findChildViewById(rootView, id);
      if (addressBookTab == null) {
        break missingId;
      }

      id = R.id.addressBookText;
      FTextView addressBookText = ViewBindings.findChildViewById(rootView, id);
      if (addressBookText == null) {
        break missingId;
      }

      id = R.id.conversation;
      RelativeLayout conversation = ViewBindings.findChildViewById(rootView, id);
      if (conversation == null) {
        break missingId;
      }

      id = R.id.conversationTab;
      ImageView conversationTab = ViewBindings.findChildViewById(rootView, id);
      if (conversationTab == null) {
        break missingId;
      }

      id = R.id.conversationText;
      FTextView conversationText = ViewBindings.findChildViewById(rootView, id);
      if (conversationText == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ChatFragmentBinding((LinearLayout) rootView, add, addressBook, addressBookTab,
          addressBookText, conversation, conversationTab, conversationText, statusBar, viewPager);
    }
    // Converts the numeric id to its resource name for the message. For example, if no view with
    // id addressBook exists under the root, the exception names addressBook and the views after it
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
