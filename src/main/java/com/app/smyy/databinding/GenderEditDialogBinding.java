/*
 * Wraps the gender_edit_dialog layout, a LinearLayout root holding four FTextView children, so
 * callers use fields instead of repeated id lookups. The inflate overloads produce the tree and
 * always end in bind. bind looks up cancel, female, male and unknown in that order. It constructs
 * the binding only if none is missing, so every field of an instance is non-null.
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

public final class GenderEditDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView cancel;

  @NonNull
  public final FTextView female;

  @NonNull
  public final FTextView male;

  @NonNull
  public final FTextView unknown;

  private GenderEditDialogBinding(@NonNull LinearLayout rootView, @NonNull FTextView cancel,
      @NonNull FTextView female, @NonNull FTextView male, @NonNull FTextView unknown) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.female = female;
    this.male = male;
    this.unknown = unknown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenderEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenderEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout params but is told not to attach. When
    // attachToParent is true, the binding adds the root itself and then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.gender_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenderEditDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    // The first failed lookup jumps past the return. For example, a layout lacking only unknown
    // passes the first three checks and breaks with id equal to R.id.unknown.
    missingId: {
      id = R.id.cancel;
      FTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.female;
      FTextView female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.male;
      FTextView male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.unknown;
      FTextView unknown = ViewBindings.findChildViewById(rootView, id);
      if (unknown == null) {
        break missingId;
      }

      // All four children share the FTextView type, so their argument order here is what ties each
      // field to the right view.
      return new GenderEditDialogBinding((LinearLayout) rootView, cancel, female, male, unknown);
    }
    // getResourceName gives the entry name for the failing id, which the message appends after the
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
