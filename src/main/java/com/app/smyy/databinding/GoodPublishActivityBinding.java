/*
 * Holds typed references to the four named views in the good_publish_activity layout, which is
 * rooted in a NestedScrollView: a RecyclerView, an FTextView and two FEditText fields. Both
 * inflate overloads end in bind. bind resolves imageRv, inputLength, introduce and name in order
 * and creates the holder through the private constructor only when all are found. A missing id
 * produces an exception naming it, so each public field of an instance is non-null.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FEditText;
import com.app.smyy.view.widget.FTextView;

public final class GoodPublishActivityBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView imageRv;

  @NonNull
  public final FTextView inputLength;

  @NonNull
  public final FEditText introduce;

  @NonNull
  public final FEditText name;

  private GoodPublishActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView imageRv, @NonNull FTextView inputLength,
      @NonNull FEditText introduce, @NonNull FEditText name) {
    this.rootView = rootView;
    this.imageRv = imageRv;
    this.inputLength = inputLength;
    this.introduce = introduce;
    this.name = name;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodPublishActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodPublishActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params while attach stays false. A true attachToParent with a
    // null parent fails at addView below.
    View root = inflater.inflate(R.layout.good_publish_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodPublishActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    // id is kept outside the block so the code after it can report which lookup failed. For
    // example, a layout with no inputLength breaks on the second check with id equal to
    // R.id.inputLength.
    missingId: {
      id = R.id.imageRv;
      RecyclerView imageRv = ViewBindings.findChildViewById(rootView, id);
      if (imageRv == null) {
        break missingId;
      }

      id = R.id.inputLength;
      FTextView inputLength = ViewBindings.findChildViewById(rootView, id);
      if (inputLength == null) {
        break missingId;
      }

      id = R.id.introduce;
      FEditText introduce = ViewBindings.findChildViewById(rootView, id);
      if (introduce == null) {
        break missingId;
      }

      id = R.id.name;
      FEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // introduce and name share the FEditText type, so swapping them here would compile yet bind
      // each field to the other view. The root cast requires a NestedScrollView.
      return new GoodPublishActivityBinding((NestedScrollView) rootView, imageRv, inputLength,
          introduce, name);
    }
    // getResourceName converts the remembered id into a package:id/name string appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
