/*
 * Binds the chat_group_info_activity layout to fifteen typed view fields. The root is an
 * FSwipeRefreshLayout that is also exposed as refreshLayout. The other fourteen fields are found
 * beneath it by id, among them a RoundedImageView, a RecyclerView and a SwitchButton. inflate
 * creates the tree and delegates to bind. bind walks the ids in field order and either builds the
 * binding or throws, naming the first id it could not find.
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
import com.app.smyy.view.widget.FSwipeRefreshLayout;
import com.app.smyy.view.widget.FTextView;
import com.app.smyy.view.widget.roundImage.RoundedImageView;
import com.app.smyy.view.widget.switchButton.SwitchButton;

public final class ChatGroupInfoActivityBinding implements ViewBinding {
  @NonNull
  private final FSwipeRefreshLayout rootView;

  @NonNull
  public final FTextView delete;

  @NonNull
  public final FTextView disband;

  @NonNull
  public final View disbandLine;

  @NonNull
  public final RoundedImageView groupAvatar;

  @NonNull
  public final ImageView groupAvatarToRight;

  @NonNull
  public final LinearLayout groupAvatarView;

  @NonNull
  public final RecyclerView groupMemberRv;

  @NonNull
  public final LinearLayout groupMemberView;

  @NonNull
  public final SwitchButton groupMessageNoticeSwitch;

  @NonNull
  public final LinearLayout groupMessageNoticeView;

  @NonNull
  public final FTextView groupName;

  @NonNull
  public final ImageView groupNameToRight;

  @NonNull
  public final LinearLayout groupNameView;

  /**
   * Refers to the root itself rather than a descendant, so getRoot() and this field return one and
   * the same view.
   */
  @NonNull
  public final FSwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout reportView;

  /**
   * Private; bind is the only caller, and it passes the cast root twice, once as rootView and once
   * as refreshLayout.
   */
  private ChatGroupInfoActivityBinding(@NonNull FSwipeRefreshLayout rootView,
      @NonNull FTextView delete, @NonNull FTextView disband, @NonNull View disbandLine,
      @NonNull RoundedImageView groupAvatar, @NonNull ImageView groupAvatarToRight,
      @NonNull LinearLayout groupAvatarView, @NonNull RecyclerView groupMemberRv,
      @NonNull LinearLayout groupMemberView, @NonNull SwitchButton groupMessageNoticeSwitch,
      @NonNull LinearLayout groupMessageNoticeView, @NonNull FTextView groupName,
      @NonNull ImageView groupNameToRight, @NonNull LinearLayout groupNameView,
      @NonNull FSwipeRefreshLayout refreshLayout, @NonNull LinearLayout reportView) {
    this.rootView = rootView;
    this.delete = delete;
    this.disband = disband;
    this.disbandLine = disbandLine;
    this.groupAvatar = groupAvatar;
    this.groupAvatarToRight = groupAvatarToRight;
    this.groupAvatarView = groupAvatarView;
    this.groupMemberRv = groupMemberRv;
    this.groupMemberView = groupMemberView;
    this.groupMessageNoticeSwitch = groupMessageNoticeSwitch;
    this.groupMessageNoticeView = groupMessageNoticeView;
    this.groupName = groupName;
    this.groupNameToRight = groupNameToRight;
    this.groupNameView = groupNameView;
    this.refreshLayout = refreshLayout;
    this.reportView = reportView;
  }

  @Override
  @NonNull
  public FSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatGroupInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attaching, so the root has no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGroupInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for it, while attaching is left to the
    // addView below. That call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_group_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatGroupInfoActivityBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on an early exit it identifies the first view that could not
    // be found.
    int id;
    // A null result from any lookup leaves this block and falls through to the exception. Views
    // are searched in field order, and the search stops at the first absent one.
    missingId: {
      id = R.id.delete;
      FTextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.disband;
      FTextView disband = ViewBindings.findChildViewById(rootView, id);
      if (disband == null) {
        break missingId;
      }

      id = R.id.disbandLine;
      View disbandLine = ViewBindings.findChildViewById(rootView, id);
      if (disbandLine == null) {
        break missingId;
      }

      id = R.id.groupAvatar;
      RoundedImageView groupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (groupAvatar == null) {
        break missingId;
      }

      id = R.id.groupAvatarToRight;
      ImageView groupAvatarToRight = ViewBindings.findChildViewById(rootView, id);
      if (groupAvatarToRight == null) {
        break missingId;
      }

      id = R.id.groupAvatarView;
      LinearLayout groupAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (groupAvatarView == null) {
        break missingId;
      }

      id = R.id.groupMemberRv;
      RecyclerView groupMemberRv = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberRv == null) {
        break missingId;
      }

      id = R.id.groupMemberView;
      LinearLayout groupMemberView = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberView == null) {
        break missingId;
      }

      id = R.id.groupMessageNoticeSwitch;
      SwitchButton groupMessageNoticeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (groupMessageNoticeSwitch == null) {
        break missingId;
      }

      id = R.id.groupMessageNoticeView;
      LinearLayout groupMessageNoticeView = ViewBindings.findChildViewById(rootView, id);
      if (groupMessageNoticeView == null) {
        break missingId;
      }

      id = R.id.groupName;
      FTextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.groupNameToRight;
      ImageView groupNameToRight = ViewBindings.findChildViewById(rootView, id);
      if (groupNameToRight == null) {
        break missingId;
      }

      id = R.id.groupNameView;
      LinearLayout groupNameView = ViewBindings.findChildViewById(rootView, id);
      if (groupNameView == null) {
        break missingId;
      }

      // No lookup is done here, because ViewBindings.findChildViewById only searches below the
      // root and would never match the root's own id. The root is simply cast, and this cast
      // throws ClassCastException if the tree does not start with an FSwipeRefreshLayout.
      FSwipeRefreshLayout refreshLayout = (FSwipeRefreshLayout) rootView;

      id = R.id.reportView;
      LinearLayout reportView = ViewBindings.findChildViewById(rootView, id);
      if (reportView == null) {
        break missingId;
      }

      // Casts the root again for the rootView field. That cast cannot fail here, because the
      // identical cast above has already succeeded.
      return new ChatGroupInfoActivityBinding((FSwipeRefreshLayout) rootView, delete, disband,
          disbandLine, groupAvatar, groupAvatarToRight, groupAvatarView, groupMemberRv,
          groupMemberView, groupMessageNoticeSwitch, groupMessageNoticeView, groupName,
          groupNameToRight, groupNameView, refreshLayout, reportView);
    }
    // For example, if everything but reportView is present, id is still R.id.reportView here, so
    // the message names it. Every earlier view was found, because each earlier lookup would have
    // exited first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
