/*
 * Binds the add_friend_activity layout: inflate creates the tree and calls bind, which finds the
 * search field, three option rows and the result list by id and passes them to the private
 * constructor. Each field is set from a lookup that was checked for null, and the root must be a
 * LinearLayout because bind casts it.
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

public final class AddFriendActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FEditText keyword;

  @NonNull
  public final LinearLayout qrcode;

  @NonNull
  public final LinearLayout scan;

  @NonNull
  public final LinearLayout telephoneBook;

  @NonNull
  public final RecyclerView userSearchResultRv;

  private AddFriendActivityBinding(@NonNull LinearLayout rootView, @NonNull FEditText keyword,
      @NonNull LinearLayout qrcode, @NonNull LinearLayout scan, @NonNull LinearLayout telephoneBook,
      @NonNull RecyclerView userSearchResultRv) {
    this.rootView = rootView;
    this.keyword = keyword;
    this.qrcode = qrcode;
    this.scan = scan;
    this.telephoneBook = telephoneBook;
    this.userSearchResultRv = userSearchResultRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddFriendActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFriendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater; the view is added after inflation instead,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.add_friend_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFriendActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first missing view; with keyword present but
    // qrcode absent, id ends as R.id.qrcode, the thrown message gives its resource name, and later
    // views are not checked.
    missingId: {
      id = R.id.keyword;
      // The generic lookup casts to the declared type, so a view with this id but another class
      // throws ClassCastException here.
      FEditText keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.qrcode;
      LinearLayout qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.scan;
      LinearLayout scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.telephoneBook;
      LinearLayout telephoneBook = ViewBindings.findChildViewById(rootView, id);
      if (telephoneBook == null) {
        break missingId;
      }

      id = R.id.userSearchResultRv;
      RecyclerView userSearchResultRv = ViewBindings.findChildViewById(rootView, id);
      if (userSearchResultRv == null) {
        break missingId;
      }

      return new AddFriendActivityBinding((LinearLayout) rootView, keyword, qrcode, scan,
          telephoneBook, userSearchResultRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
