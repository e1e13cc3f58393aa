/*
 * Binds a screen whose NestedScrollView root holds a RecyclerView and three LinearLayout rows,
 * each paired with its own checkbox ImageView. Both inflate overloads pass the new tree to bind.
 * bind resolves seven children in a fixed order and returns a binding only when all are present.
 * Which checkbox appears selected is not tracked here; the binding just hands out view references
 * for the owning screen to update.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;

public final class MomentPublishVisitActivityBinding implements ViewBinding {
  /**
   * getRoot returns this field with its NestedScrollView type, matching the cast in bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView friendRv;

  @NonNull
  public final LinearLayout friendVisit;

  @NonNull
  public final ImageView friendVisitCheckbox;

  @NonNull
  public final LinearLayout privateVisit;

  @NonNull
  public final ImageView privateVisitCheckbox;

  @NonNull
  public final LinearLayout publicVisit;

  @NonNull
  public final ImageView publicVisitCheckbox;

  /**
   * Only bind calls this private constructor, so each field is non-null once a binding exists.
   */
  private MomentPublishVisitActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView friendRv, @NonNull LinearLayout friendVisit,
      @NonNull ImageView friendVisitCheckbox, @NonNull LinearLayout privateVisit,
      @NonNull ImageView privateVisitCheckbox, @NonNull LinearLayout publicVisit,
      @NonNull ImageView publicVisitCheckbox) {
    this.rootView = rootView;
    this.friendRv = friendRv;
    this.friendVisit = friendVisit;
    this.friendVisitCheckbox = friendVisitCheckbox;
    this.privateVisit = privateVisit;
    this.privateVisitCheckbox = privateVisitCheckbox;
    this.publicVisit = publicVisit;
    this.publicVisitCheckbox = publicVisitCheckbox;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentPublishVisitActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root element's layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentPublishVisitActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached; only attachToParent true adds it, and that branch needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.moment_publish_visit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentPublishVisitActivityBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The ids are tried as friendRv, friendVisit, friendVisitCheckbox, privateVisit,
    // privateVisitCheckbox, publicVisit, then publicVisitCheckbox. If privateVisit is missing, the
    // first three succeed and id is left at R.id.privateVisit when the block is exited.
    missingId: {
      id = R.id.friendRv;
      RecyclerView friendRv = ViewBindings.findChildViewById(rootView, id);
      if (friendRv == null) {
        break missingId;
      }

      id = R.id.friendVisit;
      LinearLayout friendVisit = ViewBindings.findChildViewById(rootView, id);
      if (friendVisit == null) {
        break missingId;
      }

      id = R.id.friendVisitCheckbox;
      ImageView friendVisitCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (friendVisitCheckbox == null) {
        break missingId;
      }

      id = R.id.privateVisit;
      LinearLayout privateVisit = ViewBindings.findChildViewById(rootView, id);
      if (privateVisit == null) {
        break missingId;
      }

      id = R.id.privateVisitCheckbox;
      ImageView privateVisitCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (privateVisitCheckbox == null) {
        break missingId;
      }

      id = R.id.publicVisit;
      LinearLayout publicVisit = ViewBindings.findChildViewById(rootView, id);
      if (publicVisit == null) {
        break missingId;
      }

      id = R.id.publicVisitCheckbox;
      ImageView publicVisitCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (publicVisitCheckbox == null) {
        break missingId;
      }

      // The top element must be a NestedScrollView, or this cast throws ClassCastException.
      return new MomentPublishVisitActivityBinding((NestedScrollView) rootView, friendRv,
          friendVisit, friendVisitCheckbox, privateVisit, privateVisitCheckbox, publicVisit,
          publicVisitCheckbox);
    }
    // The missing id is reported by resource name, so the exception text identifies the layout
    // entry and not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
