/*
 * Binds buy_success_activity: a LinearLayout root holding the payment and preview text views.
 * inflate creates the tree and passes it to bind, which looks up both views by id and throws,
 * naming the first missing id, before the private constructor stores them.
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

public final class BuySuccessActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView payment;

  @NonNull
  public final FTextView preview;

  private BuySuccessActivityBinding(@NonNull LinearLayout rootView, @NonNull FTextView payment,
      @NonNull FTextView preview) {
    this.rootView = rootView;
    this.payment = payment;
    this.preview = preview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuySuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuySuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added to parent afterwards only when attachToParent is
    // true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.buy_success_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuySuccessActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If payment is found but preview is not, id is R.id.preview when the block is left, and that
    // resource name goes into the exception message.
    missingId: {
      id = R.id.payment;
      FTextView payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.preview;
      FTextView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      return new BuySuccessActivityBinding((LinearLayout) rootView, payment, preview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
