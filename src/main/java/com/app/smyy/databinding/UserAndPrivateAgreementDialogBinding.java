/*
 * Binds the user_and_private_agreement_dialog layout, whose root is a CardView, to five FTextView
 * children: agree, content, desc, disagree and title. The inflate overloads produce the root and
 * pass it to bind. bind finds the children in that order and builds a holder only when none is
 * missing. getRoot returns the CardView typed as CardView rather than as a plain View.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FTextView;

public final class UserAndPrivateAgreementDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FTextView agree;

  @NonNull
  public final FTextView content;

  @NonNull
  public final FTextView desc;

  @NonNull
  public final FTextView disagree;

  @NonNull
  public final FTextView title;

  private UserAndPrivateAgreementDialogBinding(@NonNull CardView rootView,
      @NonNull FTextView agree, @NonNull FTextView content, @NonNull FTextView desc,
      @NonNull FTextView disagree, @NonNull FTextView title) {
    this.rootView = rootView;
    this.agree = agree;
    this.content = content;
    this.desc = desc;
    this.disagree = disagree;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAndPrivateAgreementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAndPrivateAgreementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call, so the addView below is the only attach. That call
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.user_and_private_agreement_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAndPrivateAgreementDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // agree is checked first, and the block exits at the first null. A root missing both agree
      // and disagree therefore reports agree.
      id = R.id.agree;
      FTextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.content;
      FTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.desc;
      FTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.disagree;
      FTextView disagree = ViewBindings.findChildViewById(rootView, id);
      if (disagree == null) {
        break missingId;
      }

      id = R.id.title;
      FTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The CardView cast holds only for a root of that type. Any other root throws
      // ClassCastException after all the lookups succeed.
      return new UserAndPrivateAgreementDialogBinding((CardView) rootView, agree, content, desc,
          disagree, title);
    }
    // This runs only after a break, when id names the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
