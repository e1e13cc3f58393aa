/*
 * Binds one conversation row of the message list. `inflate` creates
 * message_item_view_conversation, and `bind` collects the avatar, date, last message, block icon,
 * unread count, nickname and topic views. The root LinearLayout becomes `conversationView` by a
 * cast instead of a lookup, so that field and `getRoot` refer to the same object. Lookups run in a
 * fixed order, and the first one that fails ends binding with an exception naming its ID.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FTextView;
import com.app.smyy.view.widget.roundImage.RoundedImageView;

public final class MessageItemViewConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RoundedImageView from the app's widget package; bind requires it just like any other view.
   */
  @NonNull
  public final RoundedImageView avatar;

  /**
   * The same object as rootView, taken from the root rather than found among its children.
   */
  @NonNull
  public final LinearLayout conversationView;

  @NonNull
  public final FTextView date;

  @NonNull
  public final FTextView lastMessage;

  @NonNull
  public final ImageView messageBlock;

  @NonNull
  public final TextView messageCount;

  @NonNull
  public final FTextView nickname;

  @NonNull
  public final ImageView topic;

  /**
   * Private; the nine arguments come only from bind, which has checked each lookup beforehand.
   */
  private MessageItemViewConversationBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull LinearLayout conversationView,
      @NonNull FTextView date, @NonNull FTextView lastMessage, @NonNull ImageView messageBlock,
      @NonNull TextView messageCount, @NonNull FTextView nickname, @NonNull ImageView topic) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.conversationView = conversationView;
    this.date = date;
    this.lastMessage = lastMessage;
    this.messageBlock = messageBlock;
    this.messageCount = messageCount;
    this.nickname = nickname;
    this.topic = topic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemViewConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemViewConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is this row's root even when a parent is
    // given.
    View root = inflater.inflate(R.layout.message_item_view_conversation, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemViewConversationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the view currently being searched for, so a break reports the ID whose lookup
    // returned null.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // Cast from the root between lookups; it leaves id unchanged, and a root that is not a
      // LinearLayout throws ClassCastException here instead of reaching the error path below.
      LinearLayout conversationView = (LinearLayout) rootView;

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

      id = R.id.messageBlock;
      ImageView messageBlock = ViewBindings.findChildViewById(rootView, id);
      if (messageBlock == null) {
        break missingId;
      }

      id = R.id.messageCount;
      TextView messageCount = ViewBindings.findChildViewById(rootView, id);
      if (messageCount == null) {
        break missingId;
      }

      id = R.id.nickname;
      FTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // This is the last lookup: getting past it means all seven child views were found.
      id = R.id.topic;
      ImageView topic = ViewBindings.findChildViewById(rootView, id);
      if (topic == null) {
        break missingId;
      }

      return new MessageItemViewConversationBinding((LinearLayout) rootView, avatar,
          conversationView, date, lastMessage, messageBlock, messageCount, nickname, topic);
    }
    // For a missing topic icon, the exception message ends with ":id/topic".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
