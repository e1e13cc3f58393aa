/*
 * Wraps search_result_member_header_view, a LinearLayout holding an avatar and two text views.
 * Both inflate overloads funnel into bind, which checks the three child IDs in order and throws
 * naming the first absent one. The content field is the root itself cast to LinearLayout, so
 * content and getRoot refer to one view.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FTextView;
import com.app.smyy.view.widget.roundImage.RoundedImageView;

public final class SearchResultMemberHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  /**
   * Not a separate child: bind assigns the root here without an ID lookup.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final FTextView nickname;

  @NonNull
  public final FTextView remark;

  private SearchResultMemberHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull LinearLayout content,
      @NonNull FTextView nickname, @NonNull FTextView remark) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.nickname = nickname;
    this.remark = remark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultMemberHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultMemberHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params at inflation; attaching is done below and needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.search_result_member_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultMemberHeaderViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // Skips lookup and leaves id unchanged; a wrong root type throws ClassCastException here,
      // after avatar was found.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.nickname;
      FTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.remark;
      FTextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      return new SearchResultMemberHeaderViewBinding((LinearLayout) rootView, avatar, content,
          nickname, remark);
    }
    // id still holds the last lookup tried, so for a missing remark the message names remark, with
    // avatar and nickname already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
