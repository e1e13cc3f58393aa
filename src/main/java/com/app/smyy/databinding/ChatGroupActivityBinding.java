/*
 * Binds the chat_group_activity layout, whose root is a RelativeLayout, to twenty-three typed
 * child-view fields. These include two RecyclerViews, an FEditText, a ViewPager, a
 * VoiceRecorderView, an FSwipeRefreshLayout and a TableLayout, alongside ImageViews, FTextViews,
 * LinearLayouts and a FrameLayout. Both inflate overloads end in bind. bind is the only path to an
 * instance: it resolves every child in field order and either returns a fully populated binding or
 * throws, naming the first id it could not resolve.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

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

public final class ChatGroupActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView animEmoji;

  @NonNull
  public final ImageView back;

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
   * This is the older androidx.viewpager ViewPager, not ViewPager2, so adapters set on it must be
   * PagerAdapter types.
   */
  @NonNull
  public final ViewPager emojiViewPager;

  @NonNull
  public final LinearLayout inputView;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final ImageView messageBlock;

  @NonNull
  public final ImageView moreExpand;

  /**
   * Unlike the root, this swipe-refresh layout is found as a descendant by id, so it sits
   * somewhere inside the RelativeLayout.
   */
  @NonNull
  public final FSwipeRefreshLayout refreshLayout;

  @NonNull
  public final FTextView send;

  @NonNull
  public final FTextView title;

  @NonNull
  public final TableLayout titleView;

  @NonNull
  public final ImageView toBottom;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final VoiceRecorderView voiceRecorder;

  @NonNull
  public final ImageView voiceSend;

  @NonNull
  public final FTextView voiceView;

  /**
   * Private and only called from bind once all twenty-three lookups have succeeded, so no field is
   * ever null after construction.
   */
  private ChatGroupActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView animEmoji,
      @NonNull ImageView back, @NonNull FrameLayout bottomParent, @NonNull ImageView chatEmoji,
      @NonNull FEditText chatInput, @NonNull RecyclerView chatMenuRv,
      @NonNull RecyclerView chatMessageRv, @NonNull ImageView emoji,
      @NonNull LinearLayout emojiView, @NonNull ViewPager emojiViewPager,
      @NonNull LinearLayout inputView, @NonNull ImageView menu, @NonNull ImageView messageBlock,
      @NonNull ImageView moreExpand, @NonNull FSwipeRefreshLayout refreshLayout,
      @NonNull FTextView send, @NonNull FTextView title, @NonNull TableLayout titleView,
      @NonNull ImageView toBottom, @NonNull LinearLayout toolbar,
      @NonNull VoiceRecorderView voiceRecorder, @NonNull ImageView voiceSend,
      @NonNull FTextView voiceView) {
    this.rootView = rootView;
    this.animEmoji = animEmoji;
    this.back = back;
    this.bottomParent = bottomParent;
    this.chatEmoji = chatEmoji;
    this.chatInput = chatInput;
    this.chatMenuRv = chatMenuRv;
    this.chatMessageRv = chatMessageRv;
    this.emoji = emoji;
    this.emojiView = emojiView;
    this.emojiViewPager = emojiViewPager;
    this.inputView = inputView;
    this.menu = menu;
    this.messageBlock = messageBlock;
    this.moreExpand = moreExpand;
    this.refreshLayout = refreshLayout;
    this.send = send;
    this.title = title;
    this.titleView = titleView;
    this.toBottom = toBottom;
    this.toolbar = toolbar;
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
  public static ChatGroupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params come only from the layout file and no
    // container is involved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGroupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded to the inflater; the root is added with addView
    // instead, which throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.chat_group_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatGroupActivityBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the failure path below can report exactly which
    // view was absent.
    int id;
    // Any null lookup jumps past the return to the throw after this block; the return inside is
    // reached only when every lookup succeeds.
    missingId: {
      id = R.id.animEmoji;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself, and returns null when the root is not a ViewGroup. Its result is cast to the
      // declared type on assignment, so a view with a matching id but a different class throws
      // ClassCastException here instead of breaking out.
      ImageView animEmoji = ViewBindings.findChildViewById(rootView, id);
      if (animEmoji == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.messageBlock;
      ImageView messageBlock = ViewBindings.findChildViewById(rootView, id);
      if (messageBlock == null) {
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

      id = R.id.title;
      FTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleView;
      TableLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toBottom;
      ImageView toBottom = ViewBindings.findChildViewById(rootView, id);
      if (toBottom == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      // The root cast throws ClassCastException if the tree passed to bind does not start with a
      // RelativeLayout.
      return new ChatGroupActivityBinding((RelativeLayout) rootView, animEmoji, back,
          bottomParent, chatEmoji, chatInput, chatMenuRv, chatMessageRv, emoji, emojiView,
          emojiViewPager, inputView, menu, messageBlock, moreExpand, refreshLayout, send, title,
          titleView, toBottom, toolbar, voiceRecorder, voiceSend, voiceView);
    }
    // For example, if the tree has every view except voiceRecorder, id still equals
    // R.id.voiceRecorder here. The message then names that resource, and voiceSend and voiceView
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
