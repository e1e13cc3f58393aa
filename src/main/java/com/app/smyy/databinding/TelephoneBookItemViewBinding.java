/*
 * Wraps the telephone_book_item_view layout, a LinearLayout row with an avatar, a letter label,
 * two name text views, a status label and a follow text view. Both inflate overloads and direct
 * bind calls end in bind. bind resolves the six children in a fixed order and returns a binding
 * only when all are found, so every field is non-null after construction.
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
import com.app.smyy.view.widget.roundImage.RoundedImageView;

public final class TelephoneBookItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final FTextView follow;

  @NonNull
  public final FTextView jiedanNickname;

  @NonNull
  public final FTextView letter;

  @NonNull
  public final FTextView nickname;

  @NonNull
  public final FTextView status;

  private TelephoneBookItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull FTextView follow,
      @NonNull FTextView jiedanNickname, @NonNull FTextView letter, @NonNull FTextView nickname,
      @NonNull FTextView status) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.follow = follow;
    this.jiedanNickname = jiedanNickname;
    this.letter = letter;
    this.nickname = nickname;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TelephoneBookItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflate(inflater, null, false). Nothing is attached, and the root's
    // layout params stay unset because no container is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelephoneBookItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.telephone_book_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelephoneBookItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of the checks decides which id is reported: avatar, follow, jiedanNickname,
      // letter, nickname, then status. For example, if letter and status are both missing, the
      // message names letter.
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.follow;
      FTextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.jiedanNickname;
      FTextView jiedanNickname = ViewBindings.findChildViewById(rootView, id);
      if (jiedanNickname == null) {
        break missingId;
      }

      id = R.id.letter;
      FTextView letter = ViewBindings.findChildViewById(rootView, id);
      if (letter == null) {
        break missingId;
      }

      id = R.id.nickname;
      FTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.status;
      FTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root is cast only after all six children were found. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new TelephoneBookItemViewBinding((LinearLayout) rootView, avatar, follow,
          jiedanNickname, letter, nickname, status);
    }
    // getResourceName turns the int id back into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
