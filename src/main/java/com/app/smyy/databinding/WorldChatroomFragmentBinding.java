/*
 * Binds the views of the world_chatroom_fragment layout into typed final fields, so callers reach
 * them without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind. Both routes end in bind, which resolves every
 * child by id in a fixed order and builds the instance through the private constructor. Once
 * built, a binding never changes, and getRoot returns the FrameLayout that was inflated.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FSwipeRefreshLayout;
import com.app.smyy.view.widget.FTextView;

public final class WorldChatroomFragmentBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. Because bind casts the passed view to FrameLayout,
   * the layout's top element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FTextView emptyButton;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout goBottom;

  @NonNull
  public final FTextView inputMessage;

  @NonNull
  public final FTextView newMessageCount;

  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final FSwipeRefreshLayout refreshLayout;

  @NonNull
  public final FTextView tipDesc;

  @NonNull
  public final FTextView tipTitle;

  @NonNull
  public final RecyclerView worldChatMessageRv;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private WorldChatroomFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FTextView emptyButton, @NonNull ImageView emptyIcon,
      @NonNull LinearLayout emptyView, @NonNull LinearLayout goBottom,
      @NonNull FTextView inputMessage, @NonNull FTextView newMessageCount,
      @NonNull RelativeLayout parentView, @NonNull FSwipeRefreshLayout refreshLayout,
      @NonNull FTextView tipDesc, @NonNull FTextView tipTitle,
      @NonNull RecyclerView worldChatMessageRv) {
    this.rootView = rootView;
    this.emptyButton = emptyButton;
    this.emptyIcon = emptyIcon;
    this.emptyView = emptyView;
    this.goBottom = goBottom;
    this.inputMessage = inputMessage;
    this.newMessageCount = newMessageCount;
    this.parentView = parentView;
    this.refreshLayout = refreshLayout;
    this.tipDesc = tipDesc;
    this.tipTitle = tipTitle;
    this.worldChatMessageRv = worldChatMessageRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorldChatroomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorldChatroomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the layout root itself rather than
    // the parent, which bind needs. A non-null parent still supplies the root's layout params;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.world_chatroom_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorldChatroomFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the view that was not
    // found. The code after the block can therefore report exactly the first missing view.
    // Reaching the return inside the block means all eleven views were found.
    missingId: {
      id = R.id.emptyButton;
      // findChildViewById searches the descendants of rootView. The result is cast to the declared
      // type, so a view with this id but a different class fails with ClassCastException rather
      // than null.
      FTextView emptyButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyButton == null) {
        break missingId;
      }

      id = R.id.emptyIcon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.goBottom;
      LinearLayout goBottom = ViewBindings.findChildViewById(rootView, id);
      if (goBottom == null) {
        break missingId;
      }

      id = R.id.inputMessage;
      FTextView inputMessage = ViewBindings.findChildViewById(rootView, id);
      if (inputMessage == null) {
        break missingId;
      }

      id = R.id.newMessageCount;
      FTextView newMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (newMessageCount == null) {
        break missingId;
      }

      id = R.id.parentView;
      RelativeLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      FSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tipDesc;
      FTextView tipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tipDesc == null) {
        break missingId;
      }

      id = R.id.tipTitle;
      FTextView tipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipTitle == null) {
        break missingId;
      }

      id = R.id.worldChatMessageRv;
      RecyclerView worldChatMessageRv = ViewBindings.findChildViewById(rootView, id);
      if (worldChatMessageRv == null) {
        break missingId;
      }

      // The cast of rootView to FrameLayout runs only after every lookup has succeeded.
      return new WorldChatroomFragmentBinding((FrameLayout) rootView, emptyButton, emptyIcon,
          emptyView, goBottom, inputMessage, newMessageCount, parentView, refreshLayout, tipDesc,
          tipTitle, worldChatMessageRv);
    }
    // For example, if tipDesc is absent, the block breaks with id still equal to R.id.tipDesc. The
    // message then ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
