/*
 * Wraps the choose_iterest_item_view layout, whose only view is the FCheckBox root, exposed both
 * through getRoot and as word.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.smyy.R;
import com.app.smyy.view.widget.FCheckBox;

public final class ChooseIterestItemViewBinding implements ViewBinding {
  @NonNull
  private final FCheckBox rootView;

  @NonNull
  public final FCheckBox word;

  private ChooseIterestItemViewBinding(@NonNull FCheckBox rootView, @NonNull FCheckBox word) {
    this.rootView = rootView;
    this.word = word;
  }

  @Override
  @NonNull
  public FCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseIterestItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseIterestItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_iterest_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseIterestItemViewBinding bind(@NonNull View rootView) {
    // Casting null would succeed and store null in both fields, so a null root is rejected here
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an FCheckBox.
    FCheckBox word = (FCheckBox) rootView;

    return new ChooseIterestItemViewBinding((FCheckBox) rootView, word);
  }
}
