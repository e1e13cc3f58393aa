/*
 * Binds the my_good_item_view layout, a LinearLayout row with delete and edit texts, an image and
 * a title, into non-null fields. inflate builds the view tree, and bind looks up four child IDs in
 * order, throwing with the name of the first one absent. The itemView field is not looked up; it
 * is the root itself.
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
import com.app.smyy.view.widget.roundImage.RoundedImageView;

public final class MyGoodItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView delete;

  @NonNull
  public final FTextView edit;

  @NonNull
  public final RoundedImageView image;

  /**
   * Same object as rootView and getRoot(), so changes made through either reference affect one
   * view.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final FTextView title;

  private MyGoodItemViewBinding(@NonNull LinearLayout rootView, @NonNull FTextView delete,
      @NonNull FTextView edit, @NonNull RoundedImageView image, @NonNull LinearLayout itemView,
      @NonNull FTextView title) {
    this.rootView = rootView;
    this.delete = delete;
    this.edit = edit;
    this.image = image;
    this.itemView = itemView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyGoodItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyGoodItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that the inflated LinearLayout, not parent, reaches bind.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.my_good_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyGoodItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id names the failed lookup; for example, it is R.id.edit when delete was found
    // but edit was not.
    missingId: {
      id = R.id.delete;
      FTextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      FTextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // No lookup or null check here: the root is used as itemView directly, so id still holds
      // R.id.image and this step cannot reach the error path. It throws a ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout itemView = (LinearLayout) rootView;

      id = R.id.title;
      FTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MyGoodItemViewBinding((LinearLayout) rootView, delete, edit, image, itemView,
          title);
    }
    // getResourceName gives the package:type/entry form of the missing ID for the message, for
    // example one ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
