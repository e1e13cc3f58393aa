/*
 * Binds the address_book_fragment layout: a RelativeLayout root with a list, a letter side bar and
 * a swipe refresh wrapper. inflate builds the tree and hands it to bind, which resolves the three
 * children by id in order and throws on the first one missing before calling the private
 * constructor.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FSwipeRefreshLayout;
import com.app.smyy.view.widget.WaveSideBar;

public final class AddressBookFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView addressBookRv;

  @NonNull
  public final WaveSideBar letterNavi;

  @NonNull
  public final FSwipeRefreshLayout refreshLayout;

  private AddressBookFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView addressBookRv, @NonNull WaveSideBar letterNavi,
      @NonNull FSwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.addressBookRv = addressBookRv;
    this.letterNavi = letterNavi;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressBookFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressBookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added afterwards when requested,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.address_book_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressBookFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If refreshLayout is absent, the list and side bar lookups succeed, id is left as
    // R.id.refreshLayout, and its resource name ends up in the exception message.
    missingId: {
      id = R.id.addressBookRv;
      RecyclerView addressBookRv = ViewBindings.findChildViewById(rootView, id);
      if (addressBookRv == null) {
        break missingId;
      }

      id = R.id.letterNavi;
      WaveSideBar letterNavi = ViewBindings.findChildViewById(rootView, id);
      if (letterNavi == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      FSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException after all
      // lookups succeed.
      return new AddressBookFragmentBinding((RelativeLayout) rootView, addressBookRv, letterNavi,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
