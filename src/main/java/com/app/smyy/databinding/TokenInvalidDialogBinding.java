/*
 * Holds typed references to the three FTextView children of the token_invalid_dialog layout:
 * confirm, content and title, under a LinearLayout root. Either inflate overload inflates the
 * layout and passes its root to bind. bind finds each child in turn and builds the holder only
 * after all three are found. No state is shared beyond the final fields, which the constructor
 * sets once.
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

public final class TokenInvalidDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView confirm;

  @NonNull
  public final FTextView content;

  @NonNull
  public final FTextView title;

  private TokenInvalidDialogBinding(@NonNull LinearLayout rootView, @NonNull FTextView confirm,
      @NonNull FTextView content, @NonNull FTextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TokenInvalidDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TokenInvalidDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given, so the parent only supplies layout parameters.
    // The view is added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.token_invalid_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TokenInvalidDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order confirm, content, title, and id is updated before each one. If
      // both content and title are missing, the exception names content.
      id = R.id.confirm;
      FTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content;
      FTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      FTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TokenInvalidDialogBinding((LinearLayout) rootView, confirm, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
