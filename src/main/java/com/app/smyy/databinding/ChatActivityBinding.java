/*
 * Binds the chat_activity layout, keeping its RelativeLayout root and sixteen child views as typed
 * final fields, among them an FEditText, two RecyclerViews, a ViewPager, an FSwipeRefreshLayout
 * and a VoiceRecorderView. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind. Both roads end in bind, which looks up every
 * id and calls the private constructor. A returned instance never has a null field, because bind
 * throws NullPointerException with the resource name of the first id it misses.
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
import androidx.viewpager.widget.ViewPager;

import com.app.smyy.R;
import com.app.smyy.emchat.voice.VoiceRecorderView;
import com.app.smyy.view.widget.FEditText;
import com.app.smyy.view.widget.FSwipeRefreshLayout;
import com.app.smyy.view.widget.FTextView;

public final class ChatActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete RelativeLayout type, so callers can use it without a
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView animEmoji;

  @NonNull
  public final FrameLayout bottomParent;

  @NonNull
  public final ImageView chatEmoji;

  @NonNull
  public final FEditText chatInput;

  @NonNull
  public final RecyclerView chatMenuRv;

  @NonNull
  public final RecyclerView chatMessageRv;

  @NonNull
  public final ImageView emoji;

  @NonNull
  public final LinearLayout emojiView;

  /**
   * Uses the original androidx ViewPager, driven by a PagerAdapter, unlike the ViewPager2 held by
   * the channel binding.
   */
  @NonNull
  public final ViewPager emojiViewPager;

  @NonNull
  public final LinearLayout inputView;

  @NonNull
  public final ImageView moreExpand;

  @NonNull
  public final FSwipeRefreshLayout refreshLayout;

  @NonNull
  public final FTextView send;

  @NonNull
  public final VoiceRecorderView voiceRecorder;

  @NonNull
  public final ImageView voiceSend;

  @NonNull
  public final FTextView voiceView;

  /**
   * Only bind calls this, so every reference passed in has already been checked against null.
   */
  private ChatActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView animEmoji,
      @NonNull FrameLayout bottomParent, @NonNull ImageView chatEmoji, @NonNull FEditText chatInput,
      @NonNull RecyclerView chatMenuRv, @NonNull RecyclerView chatMessageRv,
      @NonNull ImageView emoji, @NonNull LinearLayout emojiView,
      @NonNull ViewPager emojiViewPager, @NonNull LinearLayout inputView,
      @NonNull ImageView moreExpand, @NonNull FSwipeRefreshLayout refreshLayout,
      @NonNull FTextView send, @NonNull VoiceRecorderView voiceRecorder,
      @NonNull ImageView voiceSend, @NonNull FTextView voiceView) {
    this.rootView = rootView;
    this.animEmoji = animEmoji;
    this.bottomParent = bottomParent;
    this.chatEmoji = chatEmoji;
    this.chatInput = chatInput;
    this.chatMenuRv = chatMenuRv;
    this.chatMessageRv = chatMessageRv;
    this.emoji = emoji;
    this.emojiView = emojiView;
    this.emojiViewPager = emojiViewPager;
    this.inputView = inputView;
    this.moreExpand = moreExpand;
    this.refreshLayout = refreshLayout;
    this.send = send;
    this.voiceRecorder = voiceRecorder;
    this.voiceSend = voiceSend;
    this.voiceView = voiceView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the root then carries no layout params from
    // the XML until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets LayoutInflater build layout params from it while still
    // returning the layout's own root; addView below then attaches it with those params.
    View root = inflater.inflate(R.layout.chat_activity, parent, false);
    // Callers that pass true must also pass a parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in field order, from animEmoji to voiceView; if, say, refreshLayout and
    // voiceView are both missing, id is R.id.refreshLayout when the block is left, since
    // refreshLayout is checked first.
    missingId: {
      id = R.id.animEmoji;
      ImageView animEmoji = ViewBindings.findChildViewById(rootView, id);
      if (animEmoji == null) {
        break missingId;
      }

      id = R.id.bottomParent;
      FrameLayout bottomParent = ViewBindings.findChildViewById(rootView, id);
      if (bottomParent == null) {
        break missingId;
      }

      id = R.id.chatEmoji;
      ImageView chatEmoji = ViewBindings.findChildViewById(rootView, id);
      if (chatEmoji == null) {
        break missingId;
      }

      id = R.id.chatInput;
      FEditText chatInput = ViewBindings.findChildViewById(rootView, id);
      if (chatInput == null) {
        break missingId;
      }

      id = R.id.chatMenuRv;
      RecyclerView chatMenuRv = ViewBindings.findChildViewById(rootView, id);
      if (chatMenuRv == null) {
        break missingId;
      }

      id = R.id.chatMessageRv;
      RecyclerView chatMessageRv = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageRv == null) {
        break missingId;
      }

      id = R.id.emoji;
      ImageView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.emojiView;
      LinearLayout emojiView = ViewBindings.findChildViewById(rootView, id);
      if (emojiView == null) {
        break missingId;
      }

      id = R.id.emojiViewPager;
      ViewPager emojiViewPager = ViewBindings.findChildViewById(rootView, id);
      if (emojiViewPager == null) {
        break missingId;
      }

      id = R.id.inputView;
      LinearLayout inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.moreExpand;
      ImageView moreExpand = ViewBindings.findChildViewById(rootView, id);
      if (moreExpand == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      FSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.send;
      FTextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.voiceRecorder;
      VoiceRecorderView voiceRecorder = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecorder == null) {
        break missingId;
      }

      id = R.id.voiceSend;
      ImageView voiceSend = ViewBindings.findChildViewById(rootView, id);
      if (voiceSend == null) {
        break missingId;
      }

      id = R.id.voiceView;
      FTextView voiceView = ViewBindings.findChildViewById(rootView, id);
      if (voiceView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views; the cast requires the
      // inflated root to be a RelativeLayout and throws ClassCastException otherwise.
      return new ChatActivityBinding((RelativeLayout) rootView, animEmoji, bottomParent, chatEmoji,
          chatInput, chatMenuRv, chatMessageRv, emoji, emojiView, emojiViewPager, inputView,
          moreExpand, refreshLayout, send, voiceRecorder, voiceSend, voiceView);
    }
    // Runs only after a break, so id belongs to a missing view but is still a real resource that
    // getResourceName can resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
