/*
 * Binds real_name_choose_identity_dialog: a LinearLayout root with a close ImageView and three
 * FrameLayout choices, business, enterprise and personal. inflate builds the view tree and passes
 * its root to bind. bind looks up business, close, enterprise and personal in that order, then
 * either returns an instance holding all four or throws naming the first one not found. The fields
 * are final and public, so callers read the views directly; no listeners are set here.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;

public final class RealNameChooseIdentityDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout business;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout enterprise;

  @NonNull
  public final FrameLayout personal;

  private RealNameChooseIdentityDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout business, @NonNull ImageView close, @NonNull FrameLayout enterprise,
      @NonNull FrameLayout personal) {
    this.rootView = rootView;
    this.business = business;
    this.close = close;
    this.enterprise = enterprise;
    this.personal = personal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealNameChooseIdentityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealNameChooseIdentityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the dialog's own LinearLayout root; when
    // attachToParent is true the caller must pass a non-null parent.
    View root = inflater.inflate(R.layout.real_name_choose_identity_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealNameChooseIdentityDialogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // If close is absent, the business lookup has already passed, and enterprise and personal are
    // never searched for.
    missingId: {
      id = R.id.business;
      FrameLayout business = ViewBindings.findChildViewById(rootView, id);
      if (business == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.enterprise;
      FrameLayout enterprise = ViewBindings.findChildViewById(rootView, id);
      if (enterprise == null) {
        break missingId;
      }

      id = R.id.personal;
      FrameLayout personal = ViewBindings.findChildViewById(rootView, id);
      if (personal == null) {
        break missingId;
      }

      // The cast to LinearLayout happens last, after all four children are found.
      return new RealNameChooseIdentityDialogBinding((LinearLayout) rootView, business, close,
          enterprise, personal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
