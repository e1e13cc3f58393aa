/*
 * Binds the choose_good_activity layout, a LinearLayout root with a RecyclerView named goodRv and
 * an FEditText named keyword. The inflate overloads create the view tree and pass its root to
 * bind. bind resolves both IDs and throws NullPointerException naming the first one absent.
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

public final class ChooseGoodActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView goodRv;

  @NonNull
  public final FEditText keyword;

  private ChooseGoodActivityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView goodRv,
      @NonNull FEditText keyword) {
    this.rootView = rootView;
    this.goodRv = goodRv;
    this.keyword = keyword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseGoodActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseGoodActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the new root rather than the parent; the parent still gives
    // the root fitting layout parameters.
    View root = inflater.inflate(R.layout.choose_good_activity, parent, false);
    // When true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseGoodActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // goodRv is checked before keyword, so if both are absent the message names goodRv.
      id = R.id.goodRv;
      RecyclerView goodRv = ViewBindings.findChildViewById(rootView, id);
      if (goodRv == null) {
        break missingId;
      }

      id = R.id.keyword;
      FEditText keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's root is a LinearLayout.
      return new ChooseGoodActivityBinding((LinearLayout) rootView, goodRv, keyword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
