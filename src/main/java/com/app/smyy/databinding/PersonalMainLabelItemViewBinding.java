/*
 * Binds the personal_main_label_item_view layout, whose root is itself a single FTextView. There
 * are therefore no children to search for, and labelName is simply the root under a second name.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.smyy.R;
import com.app.smyy.view.widget.FTextView;

public final class PersonalMainLabelItemViewBinding implements ViewBinding {
  @NonNull
  private final FTextView rootView;

  @NonNull
  public final FTextView labelName;

  private PersonalMainLabelItemViewBinding(@NonNull FTextView rootView,
      @NonNull FTextView labelName) {
    this.rootView = rootView;
    this.labelName = labelName;
  }

  @Override
  @NonNull
  public FTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalMainLabelItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalMainLabelItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.personal_main_label_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalMainLabelItemViewBinding bind(@NonNull View rootView) {
    // No lookups happen here. The only check is for a null rootView, which throws
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // labelName and the root are the same object, so getRoot() and labelName are interchangeable.
    // A view that is not an FTextView fails this cast with ClassCastException.
    FTextView labelName = (FTextView) rootView;

    return new PersonalMainLabelItemViewBinding((FTextView) rootView, labelName);
  }
}
