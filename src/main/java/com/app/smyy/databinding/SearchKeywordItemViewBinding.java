/*
 * Wraps search_keyword_item_view, whose root is itself the single FTextView, so both the root and
 * the keyword field point at one view.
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

public final class SearchKeywordItemViewBinding implements ViewBinding {
  @NonNull
  private final FTextView rootView;

  @NonNull
  public final FTextView keyword;

  private SearchKeywordItemViewBinding(@NonNull FTextView rootView, @NonNull FTextView keyword) {
    this.rootView = rootView;
    this.keyword = keyword;
  }

  @Override
  @NonNull
  public FTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchKeywordItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchKeywordItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_keyword_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchKeywordItemViewBinding bind(@NonNull View rootView) {
    // Checked explicitly because no child lookup runs here; without it a null root would cast
    // silently and yield a binding whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object fills both slots; a root that is not an FTextView fails here with
    // ClassCastException.
    return new SearchKeywordItemViewBinding((FTextView) rootView, (FTextView) rootView);
  }
}
