/*
 * Binds the topic_create_activity layout, whose root is a ScrollView, to five typed children: a
 * RoundedImageView avatar, the LinearLayout avatarView, the FTextView inputLength, and two
 * FEditText fields, introduce and topicName. Inflation goes through bind, which finds each child
 * below the root and builds the holder only when all five exist. The ScrollView root is kept
 * private and reached through getRoot.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FEditText;
import com.app.smyy.view.widget.FTextView;
import com.app.smyy.view.widget.roundImage.RoundedImageView;

public final class TopicCreateActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final LinearLayout avatarView;

  @NonNull
  public final FTextView inputLength;

  @NonNull
  public final FEditText introduce;

  @NonNull
  public final FEditText topicName;

  /**
   * The constructor is private, so every instance comes from bind and has all six views non-null.
   */
  private TopicCreateActivityBinding(@NonNull ScrollView rootView,
      @NonNull RoundedImageView avatar, @NonNull LinearLayout avatarView,
      @NonNull FTextView inputLength, @NonNull FEditText introduce, @NonNull FEditText topicName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarView = avatarView;
    this.inputLength = inputLength;
    this.introduce = introduce;
    this.topicName = topicName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicCreateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicCreateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation, so a given parent serves only for layout parameters. The
    // explicit addView below needs that parent to be non-null.
    View root = inflater.inflate(R.layout.topic_create_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicCreateActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // avatarView is a separate lookup, checked after avatar. If avatar is present but avatarView
      // is not, the error names avatarView.
      id = R.id.avatarView;
      LinearLayout avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.inputLength;
      FTextView inputLength = ViewBindings.findChildViewById(rootView, id);
      if (inputLength == null) {
        break missingId;
      }

      id = R.id.introduce;
      FEditText introduce = ViewBindings.findChildViewById(rootView, id);
      if (introduce == null) {
        break missingId;
      }

      id = R.id.topicName;
      FEditText topicName = ViewBindings.findChildViewById(rootView, id);
      if (topicName == null) {
        break missingId;
      }

      // The cast assumes the root is a ScrollView. A root of any other type raises
      // ClassCastException here, even when all five children were found.
      return new TopicCreateActivityBinding((ScrollView) rootView, avatar, avatarView, inputLength,
          introduce, topicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
