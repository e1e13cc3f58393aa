/*
 * Wraps the telephone_book_activity layout: a LinearLayout root with a keyword input and a
 * RecyclerView of entries. bind requires both children and checks keyword first. inflate builds
 * the tree before delegating to bind.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FEditText;

public final class TelephoneBookActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FEditText keyword;

  @NonNull
  public final RecyclerView telephoneFriendRv;

  private TelephoneBookActivityBinding(@NonNull LinearLayout rootView, @NonNull FEditText keyword,
      @NonNull RecyclerView telephoneFriendRv) {
    this.rootView = rootView;
    this.keyword = keyword;
    this.telephoneFriendRv = telephoneFriendRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TelephoneBookActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelephoneBookActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // container. The following addView does the real attach and needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.telephone_book_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelephoneBookActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.keyword;
      FEditText keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      // This lookup is reached only after keyword was found. If both are missing, the message
      // names keyword, not telephoneFriendRv.
      id = R.id.telephoneFriendRv;
      RecyclerView telephoneFriendRv = ViewBindings.findChildViewById(rootView, id);
      if (telephoneFriendRv == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new TelephoneBookActivityBinding((LinearLayout) rootView, keyword, telephoneFriendRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
