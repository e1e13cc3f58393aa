/*
 * Binds the emoji_keyboard_view layout, a RelativeLayout root containing a backspace image, a
 * deleteParent container, a RecyclerView called emojiRv and a maskView. Instances come from
 * inflate, which ends in bind, or from bind directly on an already inflated tree; bind resolves
 * the four children in declaration order and refuses to build a binding if any of them is missing.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;

public final class EmojiKeyboardViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backspaceIv;

  @NonNull
  public final RelativeLayout deleteParent;

  @NonNull
  public final RecyclerView emojiRv;

  @NonNull
  public final RelativeLayout maskView;

  /**
   * Only stores the references bind found; the constructor is private, so no caller can build a
   * binding with unresolved views.
   */
  private EmojiKeyboardViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backspaceIv, @NonNull RelativeLayout deleteParent,
      @NonNull RecyclerView emojiRv, @NonNull RelativeLayout maskView) {
    this.rootView = rootView;
    this.backspaceIv = backspaceIv;
    this.deleteParent = deleteParent;
    this.emojiRv = emojiRv;
    this.maskView = maskView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiKeyboardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiKeyboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so the root gets layout params from it, then attached separately so
    // that the returned view is the layout root; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.emoji_keyboard_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiKeyboardViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a null lookup, id keeps the id of the view that failed; e.g. if backspaceIv and
    // deleteParent are found but emojiRv is not, the block exits at the third check and maskView
    // is never searched.
    missingId: {
      id = R.id.backspaceIv;
      ImageView backspaceIv = ViewBindings.findChildViewById(rootView, id);
      if (backspaceIv == null) {
        break missingId;
      }

      id = R.id.deleteParent;
      RelativeLayout deleteParent = ViewBindings.findChildViewById(rootView, id);
      if (deleteParent == null) {
        break missingId;
      }

      id = R.id.emojiRv;
      RecyclerView emojiRv = ViewBindings.findChildViewById(rootView, id);
      if (emojiRv == null) {
        break missingId;
      }

      id = R.id.maskView;
      RelativeLayout maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException after all four
      // lookups have succeeded.
      return new EmojiKeyboardViewBinding((RelativeLayout) rootView, backspaceIv, deleteParent,
          emojiRv, maskView);
    }
    // The resource name, in package:id/entry form, identifies which required view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
