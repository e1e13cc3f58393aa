/*
 * Binds one interaction-type row of the message list. `inflate` creates
 * message_item_view_interact, and `bind` finds the date, last message and message count by ID
 * while reusing the root LinearLayout as `interactView`. `interactView` and `getRoot` therefore
 * return one object. A single missing child makes `bind` throw instead of returning.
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

public final class MessageItemViewInteractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView date;

  /**
   * Same object as rootView, obtained by casting the root inside bind.
   */
  @NonNull
  public final LinearLayout interactView;

  @NonNull
  public final FTextView lastMessage;

  @NonNull
  public final TextView messageCount;

  /**
   * Private, so an instance can only come from bind after every lookup has succeeded.
   */
  private MessageItemViewInteractBinding(@NonNull LinearLayout rootView, @NonNull FTextView date,
      @NonNull LinearLayout interactView, @NonNull FTextView lastMessage,
      @NonNull TextView messageCount) {
    this.rootView = rootView;
    this.date = date;
    this.interactView = interactView;
    this.lastMessage = lastMessage;
    this.messageCount = messageCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemViewInteractBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemViewInteractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the view handed to bind is the row root rather than
    // the parent.
    View root = inflater.inflate(R.layout.message_item_view_interact, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemViewInteractBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated ahead of each lookup, so the failure path always names the view that was
    // missing.
    missingId: {
      id = R.id.date;
      FTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // The root's own ID cannot be found by findChildViewById, which searches children, so the
      // root is cast instead; a wrong root type throws ClassCastException.
      LinearLayout interactView = (LinearLayout) rootView;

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

      // All lookups have passed once execution reaches this point.
      return new MessageItemViewInteractBinding((LinearLayout) rootView, date, interactView,
          lastMessage, messageCount);
    }
    // For a missing date view, the resulting message ends with ":id/date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
