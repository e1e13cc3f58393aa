/*
 * Inflates or wraps the group_activity layout and exposes its RecyclerView and FEditText as final
 * fields, so callers skip repeated lookups. Both inflate overloads end in bind, which looks up
 * each required child by id and throws with the resource name of the first one it cannot find.
 * getRoot hands back the LinearLayout root, which a caller attaches or sets as content.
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

public final class GroupActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView groupRv;

  @NonNull
  public final FEditText keyword;

  private GroupActivityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView groupRv,
      @NonNull FEditText keyword) {
    this.rootView = rootView;
    this.groupRv = groupRv;
    this.keyword = keyword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params.
    // Attaching happens below, so bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.group_activity, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups run in field order, so if both views are absent the error names groupRv.
    missingId: {
      id = R.id.groupRv;
      RecyclerView groupRv = ViewBindings.findChildViewById(rootView, id);
      if (groupRv == null) {
        break missingId;
      }

      id = R.id.keyword;
      FEditText keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      return new GroupActivityBinding((LinearLayout) rootView, groupRv, keyword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
