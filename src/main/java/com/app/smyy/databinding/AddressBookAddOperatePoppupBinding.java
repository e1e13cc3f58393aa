/*
 * Binds the address_book_add_operate_poppup layout, whose root LinearLayout holds four FTextView
 * entries. bind finds each entry by id, failing on the first one missing, and the private
 * constructor stores them with the root; inflate builds the tree first and then delegates to bind.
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

public final class AddressBookAddOperatePoppupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView addFriend;

  @NonNull
  public final FTextView createGroup;

  @NonNull
  public final FTextView createTopic;

  @NonNull
  public final FTextView sweep;

  private AddressBookAddOperatePoppupBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView addFriend, @NonNull FTextView createGroup, @NonNull FTextView createTopic,
      @NonNull FTextView sweep) {
    this.rootView = rootView;
    this.addFriend = addFriend;
    this.createGroup = createGroup;
    this.createTopic = createTopic;
    this.sweep = sweep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressBookAddOperatePoppupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressBookAddOperatePoppupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added to parent afterwards only when asked, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.address_book_add_operate_poppup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressBookAddOperatePoppupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labelled block lets every failed lookup jump to one error path. If createTopic is missing,
    // id still holds R.id.createTopic at the break, and getResourceName turns it into the name
    // shown in the exception.
    missingId: {
      id = R.id.addFriend;
      FTextView addFriend = ViewBindings.findChildViewById(rootView, id);
      if (addFriend == null) {
        break missingId;
      }

      id = R.id.createGroup;
      FTextView createGroup = ViewBindings.findChildViewById(rootView, id);
      if (createGroup == null) {
        break missingId;
      }

      id = R.id.createTopic;
      FTextView createTopic = ViewBindings.findChildViewById(rootView, id);
      if (createTopic == null) {
        break missingId;
      }

      id = R.id.sweep;
      FTextView sweep = ViewBindings.findChildViewById(rootView, id);
      if (sweep == null) {
        break missingId;
      }

      return new AddressBookAddOperatePoppupBinding((LinearLayout) rootView, addFriend, createGroup,
          createTopic, sweep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException rather than a partial binding, so no binding exists
    // for a layout lacking any of the four entries.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
