/*
 * Binds the choose_city_letter_item_view layout: a LinearLayout root with a RecyclerView and an
 * FTextView found by ID. The inflate overloads build the view tree and defer to bind. bind either
 * returns a binding holding both views or throws NullPointerException naming the missing one.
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
import com.app.smyy.view.widget.FTextView;

public final class ChooseCityLetterItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cityRv;

  @NonNull
  public final FTextView letter;

  private ChooseCityLetterItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cityRv, @NonNull FTextView letter) {
    this.rootView = rootView;
    this.cityRv = cityRv;
    this.letter = letter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseCityLetterItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCityLetterItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here: with true, inflate would return the parent, and bind would look for
    // cityRv and letter under the wrong view.
    View root = inflater.inflate(R.layout.choose_city_letter_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCityLetterItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // cityRv is looked up first, so when both views are missing the error names cityRv.
      id = R.id.cityRv;
      RecyclerView cityRv = ViewBindings.findChildViewById(rootView, id);
      if (cityRv == null) {
        break missingId;
      }

      id = R.id.letter;
      FTextView letter = ViewBindings.findChildViewById(rootView, id);
      if (letter == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException at this cast.
      return new ChooseCityLetterItemViewBinding((LinearLayout) rootView, cityRv, letter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
