/*
 * Binds the address_book_header_view layout: a LinearLayout root holding four clickable rows and a
 * text view for the new friend apply count. inflate builds the tree and calls bind, which finds
 * the five children by id in field order and passes them to the private constructor, or throws
 * naming the first id it could not find. Every public field is therefore non-null once a binding
 * exists.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;

public final class AddressBookHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout followingView;

  @NonNull
  public final LinearLayout groupView;

  @NonNull
  public final TextView newFriendApplyCount;

  @NonNull
  public final LinearLayout newFriendApplyView;

  @NonNull
  public final LinearLayout telephoneBook;

  private AddressBookHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout followingView, @NonNull LinearLayout groupView,
      @NonNull TextView newFriendApplyCount, @NonNull LinearLayout newFriendApplyView,
      @NonNull LinearLayout telephoneBook) {
    this.rootView = rootView;
    this.followingView = followingView;
    this.groupView = groupView;
    this.newFriendApplyCount = newFriendApplyCount;
    this.newFriendApplyView = newFriendApplyView;
    this.telephoneBook = telephoneBook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressBookHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressBookHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.address_book_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressBookHeaderViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks each lookup so the error path can name the failure. If newFriendApplyCount is
    // missing, followingView and groupView pass first, id holds R.id.newFriendApplyCount at the
    // break, and the last two rows are never looked up.
    missingId: {
      id = R.id.followingView;
      LinearLayout followingView = ViewBindings.findChildViewById(rootView, id);
      if (followingView == null) {
        break missingId;
      }

      id = R.id.groupView;
      LinearLayout groupView = ViewBindings.findChildViewById(rootView, id);
      if (groupView == null) {
        break missingId;
      }

      id = R.id.newFriendApplyCount;
      // The result is cast to TextView through the generic lookup, so a view of another class
      // under this id throws ClassCastException.
      TextView newFriendApplyCount = ViewBindings.findChildViewById(rootView, id);
      if (newFriendApplyCount == null) {
        break missingId;
      }

      id = R.id.newFriendApplyView;
      LinearLayout newFriendApplyView = ViewBindings.findChildViewById(rootView, id);
      if (newFriendApplyView == null) {
        break missingId;
      }

      id = R.id.telephoneBook;
      LinearLayout telephoneBook = ViewBindings.findChildViewById(rootView, id);
      if (telephoneBook == null) {
        break missingId;
      }

      return new AddressBookHeaderViewBinding((LinearLayout) rootView, followingView, groupView,
          newFriendApplyCount, newFriendApplyView, telephoneBook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
