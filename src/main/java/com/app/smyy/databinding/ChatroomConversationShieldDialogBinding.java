/*
 * Holds typed references to the views of the chatroom_conversation_shield_dialog layout, whose
 * root is a LinearLayout. Callers either inflate the layout with one of the two inflate methods or
 * pass an already inflated root to bind, and both paths end in bind. bind looks up thirteen child
 * views by ID and hands them to the private constructor. Every field is final and set once, so an
 * instance keeps pointing at the views it was bound to.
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
import com.app.smyy.view.widget.switchButton.SwitchButton;

public final class ChatroomConversationShieldDialogBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts it to LinearLayout, so a layout
   * whose root is any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final View editLine;

  @NonNull
  public final LinearLayout editView;

  @NonNull
  public final SwitchButton isMute;

  @NonNull
  public final View muteLine;

  @NonNull
  public final LinearLayout muteView;

  @NonNull
  public final LinearLayout privateSetting;

  @NonNull
  public final LinearLayout reportView;

  @NonNull
  public final LinearLayout shieldCity;

  @NonNull
  public final View shieldCityLine;

  @NonNull
  public final LinearLayout shieldView;

  @NonNull
  public final FTextView signOut;

  @NonNull
  public final LinearLayout topicView;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found in the tree and is non-null.
   */
  private ChatroomConversationShieldDialogBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomSpace, @NonNull View editLine, @NonNull LinearLayout editView,
      @NonNull SwitchButton isMute, @NonNull View muteLine, @NonNull LinearLayout muteView,
      @NonNull LinearLayout privateSetting, @NonNull LinearLayout reportView,
      @NonNull LinearLayout shieldCity, @NonNull View shieldCityLine,
      @NonNull LinearLayout shieldView, @NonNull FTextView signOut,
      @NonNull LinearLayout topicView) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.editLine = editLine;
    this.editView = editView;
    this.isMute = isMute;
    this.muteLine = muteLine;
    this.muteView = muteView;
    this.privateSetting = privateSetting;
    this.reportView = reportView;
    this.shieldCity = shieldCity;
    this.shieldCityLine = shieldCityLine;
    this.shieldView = shieldView;
    this.signOut = signOut;
    this.topicView = topicView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatroomConversationShieldDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; LayoutInflater needs a parent to build the
    // root's layout parameters, so those XML attributes are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatroomConversationShieldDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because with true LayoutInflater returns the parent
    // rather than the new root, and bind would then search the wrong view. The parent is still
    // given so the root receives layout parameters suited to it.
    View root = inflater.inflate(R.layout.chatroom_conversation_shield_dialog, parent, false);
    // A true flag requires a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatroomConversationShieldDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Lookups run in field declaration order, so when several views are absent the error names the
    // first in that order; for example, with both editLine and topicView missing, the message
    // names editLine.
    missingId: {
      id = R.id.bottomSpace;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.editLine;
      View editLine = ViewBindings.findChildViewById(rootView, id);
      if (editLine == null) {
        break missingId;
      }

      id = R.id.editView;
      LinearLayout editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.isMute;
      SwitchButton isMute = ViewBindings.findChildViewById(rootView, id);
      if (isMute == null) {
        break missingId;
      }

      id = R.id.muteLine;
      View muteLine = ViewBindings.findChildViewById(rootView, id);
      if (muteLine == null) {
        break missingId;
      }

      id = R.id.muteView;
      LinearLayout muteView = ViewBindings.findChildViewById(rootView, id);
      if (muteView == null) {
        break missingId;
      }

      id = R.id.privateSetting;
      LinearLayout privateSetting = ViewBindings.findChildViewById(rootView, id);
      if (privateSetting == null) {
        break missingId;
      }

      id = R.id.reportView;
      LinearLayout reportView = ViewBindings.findChildViewById(rootView, id);
      if (reportView == null) {
        break missingId;
      }

      id = R.id.shieldCity;
      LinearLayout shieldCity = ViewBindings.findChildViewById(rootView, id);
      if (shieldCity == null) {
        break missingId;
      }

      id = R.id.shieldCityLine;
      View shieldCityLine = ViewBindings.findChildViewById(rootView, id);
      if (shieldCityLine == null) {
        break missingId;
      }

      id = R.id.shieldView;
      LinearLayout shieldView = ViewBindings.findChildViewById(rootView, id);
      if (shieldView == null) {
        break missingId;
      }

      id = R.id.signOut;
      FTextView signOut = ViewBindings.findChildViewById(rootView, id);
      if (signOut == null) {
        break missingId;
      }

      id = R.id.topicView;
      LinearLayout topicView = ViewBindings.findChildViewById(rootView, id);
      if (topicView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded.
      return new ChatroomConversationShieldDialogBinding((LinearLayout) rootView, bottomSpace,
          editLine, editView, isMute, muteLine, muteView, privateSetting, reportView, shieldCity,
          shieldCityLine, shieldView, signOut, topicView);
    }
    // getResourceName turns the numeric ID into its readable resource name, so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
