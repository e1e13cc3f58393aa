/*
 * Binds the address_book_item_view layout, one row of the address book: an avatar, a letter label,
 * a nickname, the row container and two status icons. inflate builds the tree and calls bind,
 * which resolves the six children by id in order and passes them to the private constructor,
 * throwing on the first one missing. The root must be a LinearLayout because bind casts it.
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
import com.app.smyy.view.widget.FTextView;
import com.app.smyy.view.widget.roundImage.RoundedImageView;

public final class AddressBookItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final FTextView letter;

  @NonNull
  public final FTextView nickname;

  @NonNull
  public final LinearLayout userView;

  @NonNull
  public final ImageView verifyType;

  @NonNull
  public final ImageView vipIcon;

  private AddressBookItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull FTextView letter, @NonNull FTextView nickname,
      @NonNull LinearLayout userView, @NonNull ImageView verifyType, @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.letter = letter;
    this.nickname = nickname;
    this.userView = userView;
    this.verifyType = verifyType;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressBookItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressBookItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; it is attached separately and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.address_book_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressBookItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so the break carries the failing id out. If verifyType
    // is missing, avatar, letter, nickname and userView are found, id is R.id.verifyType, and the
    // exception names it.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.letter;
      FTextView letter = ViewBindings.findChildViewById(rootView, id);
      if (letter == null) {
        break missingId;
      }

      id = R.id.nickname;
      FTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.userView;
      LinearLayout userView = ViewBindings.findChildViewById(rootView, id);
      if (userView == null) {
        break missingId;
      }

      id = R.id.verifyType;
      ImageView verifyType = ViewBindings.findChildViewById(rootView, id);
      if (verifyType == null) {
        break missingId;
      }

      id = R.id.vipIcon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views, so the constructor never
      // receives null.
      return new AddressBookItemViewBinding((LinearLayout) rootView, avatar, letter, nickname,
          userView, verifyType, vipIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
