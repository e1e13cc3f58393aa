/*
 * Binds scann_result_activity, a RelativeLayout root with a single FTextView, sweepResult. Either
 * inflate overload inflates the layout and calls bind. bind finds that one child and returns the
 * binding, or throws a NullPointerException carrying the child's resource name.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FTextView;

public final class ScannResultActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FTextView sweepResult;

  private ScannResultActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FTextView sweepResult) {
    this.rootView = rootView;
    this.sweepResult = sweepResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScannResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScannResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; passing true for
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.scann_result_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScannResultActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.sweepResult;
      FTextView sweepResult = ViewBindings.findChildViewById(rootView, id);
      if (sweepResult == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only once sweepResult is found.
      return new ScannResultActivityBinding((RelativeLayout) rootView, sweepResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
