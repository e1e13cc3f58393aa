/*
 * Binds the empty_view layout: a LinearLayout root with an icon, title and description labels and
 * an FTextView called emptyButton. Both inflate overloads end in bind, which resolves those four
 * children once into final fields and throws a NullPointerException naming the first missing one,
 * so a returned binding always has all of them.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FTextView;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView emptyButton;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final FTextView tipDesc;

  @NonNull
  public final FTextView tipTitle;

  private EmptyViewBinding(@NonNull LinearLayout rootView, @NonNull FTextView emptyButton,
      @NonNull ImageView emptyIcon, @NonNull FTextView tipDesc, @NonNull FTextView tipTitle) {
    this.rootView = rootView;
    this.emptyButton = emptyButton;
    this.emptyIcon = emptyIcon;
    this.tipDesc = tipDesc;
    this.tipTitle = tipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only; attachment happens below and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id is updated before each one; e.g. when only tipTitle is
    // absent, all earlier checks pass and the last one breaks with id set to tipTitle.
    missingId: {
      id = R.id.emptyButton;
      FTextView emptyButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyButton == null) {
        break missingId;
      }

      id = R.id.emptyIcon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.tipDesc;
      FTextView tipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tipDesc == null) {
        break missingId;
      }

      id = R.id.tipTitle;
      FTextView tipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new EmptyViewBinding((LinearLayout) rootView, emptyButton, emptyIcon, tipDesc,
          tipTitle);
    }
    // Reached only through a break, so id always holds the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
