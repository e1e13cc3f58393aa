/*
 * Binds chat_prop_item_view and exposes name and price text views, a propImage ImageView and the
 * SquareRelativeLayout propImageBack. Both inflate overloads build the LinearLayout tree and pass
 * it to bind. bind resolves the four ids in field order and constructs the binding only after
 * every lookup succeeds. At the first absent view it stops and throws a NullPointerException
 * naming that id, so no partly filled binding is ever returned.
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
import com.app.smyy.view.widget.squareview.SquareRelativeLayout;

public final class ChatPropItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView name;

  @NonNull
  public final FTextView price;

  @NonNull
  public final ImageView propImage;

  /**
   * This is a layout container, not an image, even though it shares the propImage prefix.
   */
  @NonNull
  public final SquareRelativeLayout propImageBack;

  private ChatPropItemViewBinding(@NonNull LinearLayout rootView, @NonNull FTextView name,
      @NonNull FTextView price, @NonNull ImageView propImage,
      @NonNull SquareRelativeLayout propImageBack) {
    this.rootView = rootView;
    this.name = name;
    this.price = price;
    this.propImage = propImage;
    this.propImageBack = propImageBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPropItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPropItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_prop_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPropItemViewBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives the break. For example,
    // if name and price exist but propImage does not, id is R.id.propImage when the message is
    // built.
    int id;
    missingId: {
      id = R.id.name;
      FTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      FTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.propImage;
      ImageView propImage = ViewBindings.findChildViewById(rootView, id);
      if (propImage == null) {
        break missingId;
      }

      id = R.id.propImageBack;
      SquareRelativeLayout propImageBack = ViewBindings.findChildViewById(rootView, id);
      if (propImageBack == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups pass.
      return new ChatPropItemViewBinding((LinearLayout) rootView, name, price, propImage,
          propImageBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
