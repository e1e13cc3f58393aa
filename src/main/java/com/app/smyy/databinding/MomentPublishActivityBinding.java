/*
 * Binds a screen with a LinearLayout root holding an editable text field, an EmojiView, a
 * RecyclerView, a NestedScrollView, several ImageView icons, and three LinearLayout rows whose
 * labels are FTextViews. Both inflate overloads end in bind. bind checks sixteen child ids in a
 * fixed order before building the binding, so callers get either every field filled or a
 * NullPointerException naming the first missing id. The class only holds references; listeners,
 * text and visibility on these views are set by whatever code owns the binding.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.emoji.EmojiView;
import com.app.smyy.view.widget.FEditText;
import com.app.smyy.view.widget.FTextView;

public final class MomentPublishActivityBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot, which returns the LinearLayout type so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView address;

  @NonNull
  public final ImageView addressToRight;

  @NonNull
  public final LinearLayout addressView;

  @NonNull
  public final ImageView chooseImage;

  @NonNull
  public final ImageView emoji;

  @NonNull
  public final EmojiView emojiView;

  @NonNull
  public final FTextView goodName;

  @NonNull
  public final ImageView goodToRight;

  @NonNull
  public final LinearLayout goodView;

  @NonNull
  public final RecyclerView imageRv;

  @NonNull
  public final FEditText momentContent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView takePhoto;

  @NonNull
  public final ImageView updateName;

  @NonNull
  public final FTextView visible;

  @NonNull
  public final LinearLayout visitView;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * checked for null.
   */
  private MomentPublishActivityBinding(@NonNull LinearLayout rootView, @NonNull FTextView address,
      @NonNull ImageView addressToRight, @NonNull LinearLayout addressView,
      @NonNull ImageView chooseImage, @NonNull ImageView emoji, @NonNull EmojiView emojiView,
      @NonNull FTextView goodName, @NonNull ImageView goodToRight, @NonNull LinearLayout goodView,
      @NonNull RecyclerView imageRv, @NonNull FEditText momentContent,
      @NonNull NestedScrollView scrollView, @NonNull ImageView takePhoto,
      @NonNull ImageView updateName, @NonNull FTextView visible,
      @NonNull LinearLayout visitView) {
    this.rootView = rootView;
    this.address = address;
    this.addressToRight = addressToRight;
    this.addressView = addressView;
    this.chooseImage = chooseImage;
    this.emoji = emoji;
    this.emojiView = emojiView;
    this.goodName = goodName;
    this.goodToRight = goodToRight;
    this.goodView = goodView;
    this.imageRv = imageRv;
    this.momentContent = momentContent;
    this.scrollView = scrollView;
    this.takePhoto = takePhoto;
    this.updateName = updateName;
    this.visible = visible;
    this.visitView = visitView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentPublishActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the layout's root element are dropped during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentPublishActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the view is left to the branch below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.moment_publish_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentPublishActivityBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in declaration order, and the first null jumps past the constructor with id
    // still set. For example, if visible is missing, fourteen lookups succeed first and id is left
    // at R.id.visible, so only that entry is reported. Views found before the break are simply
    // discarded.
    missingId: {
      id = R.id.address;
      // findChildViewById infers its return type from this assignment. A view with the right id
      // but a different class therefore fails here with ClassCastException instead of returning
      // null.
      FTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressToRight;
      ImageView addressToRight = ViewBindings.findChildViewById(rootView, id);
      if (addressToRight == null) {
        break missingId;
      }

      id = R.id.addressView;
      LinearLayout addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.chooseImage;
      ImageView chooseImage = ViewBindings.findChildViewById(rootView, id);
      if (chooseImage == null) {
        break missingId;
      }

      id = R.id.emoji;
      ImageView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.emojiView;
      EmojiView emojiView = ViewBindings.findChildViewById(rootView, id);
      if (emojiView == null) {
        break missingId;
      }

      id = R.id.goodName;
      FTextView goodName = ViewBindings.findChildViewById(rootView, id);
      if (goodName == null) {
        break missingId;
      }

      id = R.id.goodToRight;
      ImageView goodToRight = ViewBindings.findChildViewById(rootView, id);
      if (goodToRight == null) {
        break missingId;
      }

      id = R.id.goodView;
      LinearLayout goodView = ViewBindings.findChildViewById(rootView, id);
      if (goodView == null) {
        break missingId;
      }

      id = R.id.imageRv;
      RecyclerView imageRv = ViewBindings.findChildViewById(rootView, id);
      if (imageRv == null) {
        break missingId;
      }

      id = R.id.momentContent;
      FEditText momentContent = ViewBindings.findChildViewById(rootView, id);
      if (momentContent == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // findChildViewById searches the root's descendants, not the root itself, so this scroll
      // view must sit somewhere inside the LinearLayout root.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.takePhoto;
      ImageView takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.updateName;
      ImageView updateName = ViewBindings.findChildViewById(rootView, id);
      if (updateName == null) {
        break missingId;
      }

      id = R.id.visible;
      FTextView visible = ViewBindings.findChildViewById(rootView, id);
      if (visible == null) {
        break missingId;
      }

      id = R.id.visitView;
      LinearLayout visitView = ViewBindings.findChildViewById(rootView, id);
      if (visitView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; a different top element throws
      // ClassCastException after all sixteen children were found.
      return new MomentPublishActivityBinding((LinearLayout) rootView, address, addressToRight,
          addressView, chooseImage, emoji, emojiView, goodName, goodToRight, goodView, imageRv,
          momentContent, scrollView, takePhoto, updateName, visible, visitView);
    }
    // The numeric id is resolved to its full resource name, so the exception text points at the
    // layout entry that lacks the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
