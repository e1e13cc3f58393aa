/*
 * Holds the views of the moment_comment_reply_popup layout: a close image, two text views for
 * comment and commentNumber, and the commentReplyRv RecyclerView under a LinearLayout root. bind
 * finds all four children by id before building the object. inflate creates the layout and hands
 * its root to bind.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FTextView;

public final class MomentCommentReplyPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FTextView comment;

  @NonNull
  public final FTextView commentNumber;

  @NonNull
  public final RecyclerView commentReplyRv;

  private MomentCommentReplyPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull FTextView comment, @NonNull FTextView commentNumber,
      @NonNull RecyclerView commentReplyRv) {
    this.rootView = rootView;
    this.close = close;
    this.comment = comment;
    this.commentNumber = commentNumber;
    this.commentReplyRv = commentReplyRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentCommentReplyPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentCommentReplyPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params because attachToRoot is false. The explicit addView
    // follows the caller's flag and throws when that flag is true and parent is null.
    View root = inflater.inflate(R.layout.moment_comment_reply_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentCommentReplyPopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // A break here jumps past the return with id holding the child that was not found.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.comment;
      FTextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentNumber;
      FTextView commentNumber = ViewBindings.findChildViewById(rootView, id);
      if (commentNumber == null) {
        break missingId;
      }

      id = R.id.commentReplyRv;
      // commentReplyRv must be a RecyclerView or a subclass of it in the layout; another type
      // fails this assignment with ClassCastException.
      RecyclerView commentReplyRv = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyRv == null) {
        break missingId;
      }

      // All four children are found by now, and the root must still be a LinearLayout for the cast
      // to succeed.
      return new MomentCommentReplyPopupBinding((LinearLayout) rootView, close, comment,
          commentNumber, commentReplyRv);
    }
    // Example: if close and comment are found but commentNumber is not, the message ends in a name
    // of the form package:id/commentNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
