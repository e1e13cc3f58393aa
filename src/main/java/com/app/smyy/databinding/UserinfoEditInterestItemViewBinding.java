/*
 * Binds a tree inflated from userinfo_edit_interest_item_view, whose root is itself the only bound
 * view. bind performs no child lookup; it casts the root to FTextView and stores it both as
 * rootView and as interestName, so getRoot and interestName return the same object.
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

public final class UserinfoEditInterestItemViewBinding implements ViewBinding {
  @NonNull
  private final FTextView rootView;

  @NonNull
  public final FTextView interestName;

  private UserinfoEditInterestItemViewBinding(@NonNull FTextView rootView,
      @NonNull FTextView interestName) {
    this.rootView = rootView;
    this.interestName = interestName;
  }

  @Override
  @NonNull
  public FTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserinfoEditInterestItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserinfoEditInterestItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps root as the inflated view rather than the parent, so the cast in bind
    // applies to the layout's own root.
    View root = inflater.inflate(R.layout.userinfo_edit_interest_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserinfoEditInterestItemViewBinding bind(@NonNull View rootView) {
    // Casts accept null, so without this check a null root would be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not an FTextView.
    FTextView interestName = (FTextView) rootView;

    return new UserinfoEditInterestItemViewBinding((FTextView) rootView, interestName);
  }
}
