/*
 * Wraps the system_notice_item_view layout, a RoundLinearLayout containing title, content, date
 * and detail text views plus an unread view. Both inflate overloads lead into bind. bind resolves
 * the five children in order and throws on the first one it cannot find, so a returned binding
 * always has all of them set.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FTextView;
import com.app.smyy.view.widget.roundLayout.RoundLinearLayout;

public final class SystemNoticeItemViewBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final FTextView content;

  @NonNull
  public final FTextView date;

  @NonNull
  public final FTextView detail;

  @NonNull
  public final FTextView title;

  /**
   * This field is typed as a plain View, so any widget type can carry the unread id without a cast
   * failure in bind.
   */
  @NonNull
  public final View unread;

  private SystemNoticeItemViewBinding(@NonNull RoundLinearLayout rootView,
      @NonNull FTextView content, @NonNull FTextView date, @NonNull FTextView detail,
      @NonNull FTextView title, @NonNull View unread) {
    this.rootView = rootView;
    this.content = content;
    this.date = date;
    this.detail = detail;
    this.title = title;
    this.unread = unread;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemNoticeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemNoticeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument is used only to give the root matching layout params. The explicit
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.system_notice_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemNoticeItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content;
      FTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      FTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.detail;
      FTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.title;
      FTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This check runs last. For example, if both title and unread are absent, the message names
      // title, since the block exits at the first null.
      id = R.id.unread;
      View unread = ViewBindings.findChildViewById(rootView, id);
      if (unread == null) {
        break missingId;
      }

      // The root is cast only after all five children were found. A root that is not a
      // RoundLinearLayout throws ClassCastException here.
      return new SystemNoticeItemViewBinding((RoundLinearLayout) rootView, content, date, detail,
          title, unread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
