/*
 * Gives typed access to the notice and time views of the chat_row_system_notice_item_view layout.
 * inflate creates the layout and hands the root to bind, which looks up notice and then time. The
 * binding is built only when both exist; otherwise bind throws a NullPointerException naming the
 * missing id.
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

public final class ChatRowSystemNoticeItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView notice;

  @NonNull
  public final FTextView time;

  private ChatRowSystemNoticeItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView notice, @NonNull FTextView time) {
    this.rootView = rootView;
    this.notice = notice;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRowSystemNoticeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRowSystemNoticeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps parent's layout params on the row while returning
    // the row itself; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.chat_row_system_notice_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRowSystemNoticeItemViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.notice;
      FTextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.time;
      FTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ChatRowSystemNoticeItemViewBinding((LinearLayout) rootView, notice, time);
    }
    // If notice is missing, id is still R.id.notice, so time is never looked up and the message
    // names notice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
