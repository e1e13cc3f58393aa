/*
 * Wraps search_topic_item_view, a LinearLayout row with title, desc and count text views. inflate
 * creates the row and passes it to bind, which finds the three children by ID and throws naming
 * the first one absent; otherwise it builds the binding, and getRoot returns the row itself.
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

public final class SearchTopicItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView count;

  @NonNull
  public final FTextView desc;

  @NonNull
  public final FTextView title;

  private SearchTopicItemViewBinding(@NonNull LinearLayout rootView, @NonNull FTextView count,
      @NonNull FTextView desc, @NonNull FTextView title) {
    this.rootView = rootView;
    this.count = count;
    this.desc = desc;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTopicItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTopicItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the parent sets layout params and attachment
    // stays under attachToParent.
    View root = inflater.inflate(R.layout.search_topic_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTopicItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is count, desc, title; each null breaks out with id set to that view's ID.
    missingId: {
      id = R.id.count;
      FTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.desc;
      FTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.title;
      FTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even though all
      // three children were found.
      return new SearchTopicItemViewBinding((LinearLayout) rootView, count, desc, title);
    }
    // For example, a row lacking desc breaks after count succeeds, so id is R.id.desc and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
