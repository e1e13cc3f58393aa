/*
 * Binds chat_user_main_activity, a layout rooted in a NestedScrollView, to twenty-two typed fields
 * covering LinearLayout rows, plain View lines, text views, an image, a RecyclerView and a
 * SwitchButton. The inflate overloads inflate the layout and forward the root to bind. bind
 * resolves each child by ID in alphabetical field order, then casts the root, so an instance
 * exists only when every child was found and the root really is a NestedScrollView. Any missing ID
 * ends bind with a NullPointerException naming that ID, before anything is constructed.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FTextView;
import com.app.smyy.view.widget.roundImage.RoundedImageView;
import com.app.smyy.view.widget.switchButton.SwitchButton;

public final class ChatUserMainActivityBinding implements ViewBinding {
  /**
   * Holds the NestedScrollView root that getRoot returns.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout addFriend;

  /**
   * Declared as plain View, so the lookup accepts any view class under this ID; only the ID has to
   * exist.
   */
  @NonNull
  public final View addFriendLine;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final LinearLayout basicInfoView;

  /**
   * Only the RecyclerView is exposed here; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView circleRv;

  @NonNull
  public final LinearLayout circleView;

  @NonNull
  public final View deleteLine;

  @NonNull
  public final LinearLayout deleteView;

  @NonNull
  public final FTextView info;

  /**
   * SwitchButton comes from the app's own widget package, so the layout must declare that class or
   * a subclass of it under this ID.
   */
  @NonNull
  public final SwitchButton isShield;

  @NonNull
  public final FTextView remark;

  @NonNull
  public final LinearLayout remarkView;

  @NonNull
  public final View remarkViewLine;

  @NonNull
  public final LinearLayout report;

  @NonNull
  public final View reportLine;

  @NonNull
  public final LinearLayout sendMessage;

  @NonNull
  public final FTextView sendMessageText;

  @NonNull
  public final View shieldLine;

  @NonNull
  public final LinearLayout shieldView;

  @NonNull
  public final FTextView signature;

  @NonNull
  public final ImageView signatureToRight;

  @NonNull
  public final LinearLayout signatureView;

  /**
   * Twenty-three positional parameters in declaration order; several share the View or
   * LinearLayout type, so swapping two of them compiles but wires the wrong view to a field.
   */
  private ChatUserMainActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout addFriend, @NonNull View addFriendLine,
      @NonNull RoundedImageView avatar, @NonNull LinearLayout basicInfoView,
      @NonNull RecyclerView circleRv, @NonNull LinearLayout circleView, @NonNull View deleteLine,
      @NonNull LinearLayout deleteView, @NonNull FTextView info, @NonNull SwitchButton isShield,
      @NonNull FTextView remark, @NonNull LinearLayout remarkView, @NonNull View remarkViewLine,
      @NonNull LinearLayout report, @NonNull View reportLine, @NonNull LinearLayout sendMessage,
      @NonNull FTextView sendMessageText, @NonNull View shieldLine,
      @NonNull LinearLayout shieldView, @NonNull FTextView signature,
      @NonNull ImageView signatureToRight, @NonNull LinearLayout signatureView) {
    this.rootView = rootView;
    this.addFriend = addFriend;
    this.addFriendLine = addFriendLine;
    this.avatar = avatar;
    this.basicInfoView = basicInfoView;
    this.circleRv = circleRv;
    this.circleView = circleView;
    this.deleteLine = deleteLine;
    this.deleteView = deleteView;
    this.info = info;
    this.isShield = isShield;
    this.remark = remark;
    this.remarkView = remarkView;
    this.remarkViewLine = remarkViewLine;
    this.report = report;
    this.reportLine = reportLine;
    this.sendMessage = sendMessage;
    this.sendMessageText = sendMessageText;
    this.shieldLine = shieldLine;
    this.shieldView = shieldView;
    this.signature = signature;
    this.signatureToRight = signatureToRight;
    this.signatureView = signatureView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatUserMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only for layout params; the view is added by hand when attachToParent is
   * true, which then needs a non-null parent.
   */
  @NonNull
  public static ChatUserMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_user_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, as long as it is a NestedScrollView that contains
   * all twenty-two IDs somewhere below it.
   */
  @NonNull
  public static ChatUserMainActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID that was not found.
    // For example, if deleteLine is absent, the first six lookups (addFriend through circleView)
    // succeed, id is left at R.id.deleteLine, and the error names that resource.
    missingId: {
      id = R.id.addFriend;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // descendant has the ID.
      LinearLayout addFriend = ViewBindings.findChildViewById(rootView, id);
      if (addFriend == null) {
        break missingId;
      }

      id = R.id.addFriendLine;
      View addFriendLine = ViewBindings.findChildViewById(rootView, id);
      if (addFriendLine == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.basicInfoView;
      LinearLayout basicInfoView = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoView == null) {
        break missingId;
      }

      id = R.id.circleRv;
      RecyclerView circleRv = ViewBindings.findChildViewById(rootView, id);
      if (circleRv == null) {
        break missingId;
      }

      id = R.id.circleView;
      LinearLayout circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.deleteLine;
      View deleteLine = ViewBindings.findChildViewById(rootView, id);
      if (deleteLine == null) {
        break missingId;
      }

      id = R.id.deleteView;
      LinearLayout deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.info;
      FTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.isShield;
      // The result is assigned to a SwitchButton variable, so a view of another class under
      // isShield fails here with ClassCastException, not with the missing-view error.
      SwitchButton isShield = ViewBindings.findChildViewById(rootView, id);
      if (isShield == null) {
        break missingId;
      }

      id = R.id.remark;
      FTextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.remarkView;
      LinearLayout remarkView = ViewBindings.findChildViewById(rootView, id);
      if (remarkView == null) {
        break missingId;
      }

      id = R.id.remarkViewLine;
      View remarkViewLine = ViewBindings.findChildViewById(rootView, id);
      if (remarkViewLine == null) {
        break missingId;
      }

      id = R.id.report;
      LinearLayout report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.reportLine;
      View reportLine = ViewBindings.findChildViewById(rootView, id);
      if (reportLine == null) {
        break missingId;
      }

      id = R.id.sendMessage;
      LinearLayout sendMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }

      id = R.id.sendMessageText;
      FTextView sendMessageText = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageText == null) {
        break missingId;
      }

      id = R.id.shieldLine;
      View shieldLine = ViewBindings.findChildViewById(rootView, id);
      if (shieldLine == null) {
        break missingId;
      }

      id = R.id.shieldView;
      LinearLayout shieldView = ViewBindings.findChildViewById(rootView, id);
      if (shieldView == null) {
        break missingId;
      }

      id = R.id.signature;
      FTextView signature = ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.signatureToRight;
      ImageView signatureToRight = ViewBindings.findChildViewById(rootView, id);
      if (signatureToRight == null) {
        break missingId;
      }

      id = R.id.signatureView;
      LinearLayout signatureView = ViewBindings.findChildViewById(rootView, id);
      if (signatureView == null) {
        break missingId;
      }

      // The root cast comes last, after all children are found; a root of another class throws
      // ClassCastException here.
      return new ChatUserMainActivityBinding((NestedScrollView) rootView, addFriend, addFriendLine,
          avatar, basicInfoView, circleRv, circleView, deleteLine, deleteView, info, isShield,
          remark, remarkView, remarkViewLine, report, reportLine, sendMessage, sendMessageText,
          shieldLine, shieldView, signature, signatureToRight, signatureView);
    }
    // Turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
