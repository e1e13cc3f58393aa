/*
 * Binds one prop-type row of the message list. `bind` looks up the date, last message and message
 * count views, then casts the root LinearLayout to serve as `propView`. `propView` and `getRoot`
 * therefore refer to the same view. Binding is all or nothing: the first ID not found is reported
 * in a thrown exception.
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

public final class MessageItemViewPropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView date;

  @NonNull
  public final FTextView lastMessage;

  @NonNull
  public final TextView messageCount;

  /**
   * Same object as rootView, filled by a cast of the root rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout propView;

  /**
   * Private; bind is the only caller and passes only views it has already found.
   */
  private MessageItemViewPropBinding(@NonNull LinearLayout rootView, @NonNull FTextView date,
      @NonNull FTextView lastMessage, @NonNull TextView messageCount,
      @NonNull LinearLayout propView) {
    this.rootView = rootView;
    this.date = date;
    this.lastMessage = lastMessage;
    this.messageCount = messageCount;
    this.propView = propView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemViewPropBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemViewPropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind always gets the row's own root view back.
    View root = inflater.inflate(R.layout.message_item_view_prop, parent, false);
    // Passing true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemViewPropBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id first, so a break leaves id naming the view that was not
    // found.
    missingId: {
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

      // Cast only after all three lookups have succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout propView = (LinearLayout) rootView;

      return new MessageItemViewPropBinding((LinearLayout) rootView, date, lastMessage, messageCount,
          propView);
    }
    // A missing messageCount view, for example, produces a message ending in ":id/messageCount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
