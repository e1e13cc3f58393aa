/*
 * Binds the comment_input_view layout: a LinearLayout root holding an FEditText named content, an
 * FTextView named send and two plain views, keyboardSpace and topView. Both inflate overloads
 * delegate to bind, which looks up all four children in order and throws a NullPointerException
 * naming the first that is missing.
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
import com.app.smyy.view.widget.FEditText;
import com.app.smyy.view.widget.FTextView;

public final class CommentInputViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FEditText content;

  @NonNull
  public final View keyboardSpace;

  @NonNull
  public final FTextView send;

  @NonNull
  public final View topView;

  private CommentInputViewBinding(@NonNull LinearLayout rootView, @NonNull FEditText content,
      @NonNull View keyboardSpace, @NonNull FTextView send, @NonNull View topView) {
    this.rootView = rootView;
    this.content = content;
    this.keyboardSpace = keyboardSpace;
    this.send = send;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root gets no parent layout params and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so the returned view is always the layout root; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.comment_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentInputViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order only affects the error: if send and topView are both absent, the block exits at send
    // and only send is reported.
    missingId: {
      id = R.id.content;
      FEditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.keyboardSpace;
      View keyboardSpace = ViewBindings.findChildViewById(rootView, id);
      if (keyboardSpace == null) {
        break missingId;
      }

      id = R.id.send;
      FTextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type fails here even when all four
      // children were found.
      return new CommentInputViewBinding((LinearLayout) rootView, content, keyboardSpace, send,
          topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
