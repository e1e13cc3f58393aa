/*
 * Binds one account-type row of the message list. `bind` takes the root itself as accountView and
 * looks up the date, last message and message count views beneath it. Because the root is used
 * directly, `accountView` and `getRoot` return the same LinearLayout. Binding either completes
 * with every view present or throws, naming the missing ID.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FTextView;

public final class MessageItemViewAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind assigns it from the root by a cast, not from a lookup.
   */
  @NonNull
  public final LinearLayout accountView;

  @NonNull
  public final FTextView date;

  @NonNull
  public final FTextView lastMessage;

  /**
   * A plain TextView, unlike the FTextView fields above it.
   */
  @NonNull
  public final TextView messageCount;

  private MessageItemViewAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accountView, @NonNull FTextView date, @NonNull FTextView lastMessage,
      @NonNull TextView messageCount) {
    this.rootView = rootView;
    this.accountView = accountView;
    this.date = date;
    this.lastMessage = lastMessage;
    this.messageCount = messageCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemViewAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemViewAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind always receives this row's own root view.
    View root = inflater.inflate(R.layout.message_item_view_account, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemViewAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast rather than looked up, because findChildViewById searches only
      // descendants and would not match the root's own ID; a root of another type throws
      // ClassCastException before any lookup.
      LinearLayout accountView = (LinearLayout) rootView;

      // id is set just before each lookup so that the failure path can name the view that was
      // absent.
      id = R.id.date;
      FTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.lastMessage;
      FTextView lastMessage = ViewBindings.findChildViewById(rootView, id);
      if (lastMessage == null) {
        break missingId;
      }

      id = R.id.messageCount;
      TextView messageCount = ViewBindings.findChildViewById(rootView, id);
      if (messageCount == null) {
        break missingId;
      }

      return new MessageItemViewAccountBinding((LinearLayout) rootView, accountView, date,
          lastMessage, messageCount);
    }
    // For example, with no messageCount view the message ends in ":id/messageCount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
