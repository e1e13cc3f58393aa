/*
 * Wraps the single_line_input_dialog layout, whose root is a RoundLinearLayout holding a title, an
 * editable content field, a length label, and cancel and confirm buttons. inflate builds the tree
 * and passes it to bind. bind resolves the five children in a fixed order and either returns a
 * binding holding all of them or throws, naming the first one it could not find.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FEditText;
import com.app.smyy.view.widget.FTextView;
import com.app.smyy.view.widget.roundLayout.RoundLinearLayout;

public final class SingleLineInputDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final FTextView cancel;

  @NonNull
  public final FTextView confirm;

  @NonNull
  public final FEditText content;

  @NonNull
  public final FTextView length;

  @NonNull
  public final FTextView title;

  private SingleLineInputDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull FTextView cancel, @NonNull FTextView confirm, @NonNull FEditText content,
      @NonNull FTextView length, @NonNull FTextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.content = content;
    this.length = length;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLineInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflater leaves the root without layout params. Whatever later
    // adds this view to a container has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleLineInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_line_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleLineInputDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      FTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      FTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content;
      // The lookup is generic, so a view with id content that is not an FEditText raises
      // ClassCastException here rather than the missing-view exception.
      FEditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.length;
      FTextView length = ViewBindings.findChildViewById(rootView, id);
      if (length == null) {
        break missingId;
      }

      id = R.id.title;
      FTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type is reported only once every child was
      // found.
      return new SingleLineInputDialogBinding((RoundLinearLayout) rootView, cancel, confirm,
          content, length, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
