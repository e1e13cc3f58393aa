/*
 * Binds the collect_item_view layout, whose root is an EasySwipeMenuLayout, to its content
 * container, its delete and title labels and its image. Both inflate overloads end in bind, which
 * resolves the four children and fails fast with the missing view's resource name if any is
 * absent.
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
import com.app.smyy.view.widget.EasySwipeMenuLayout;
import com.app.smyy.view.widget.FTextView;

public final class CollectItemViewBinding implements ViewBinding {
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final FTextView delete;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FTextView title;

  private CollectItemViewBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull LinearLayout content, @NonNull FTextView delete, @NonNull ImageView image,
      @NonNull FTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.delete = delete;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent to get layout params but is not attached here; it is
    // attached below only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.collect_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup leaves the block with id still holding that view's id; e.g. a missing
    // image stops at the third check, before title is searched.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delete;
      FTextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      FTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout's root is not an EasySwipeMenuLayout.
      return new CollectItemViewBinding((EasySwipeMenuLayout) rootView, content, delete, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
