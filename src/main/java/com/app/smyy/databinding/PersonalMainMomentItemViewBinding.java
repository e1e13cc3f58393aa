/*
 * Binds the personal_main_moment_item_view layout: a LinearLayout root with twelve required
 * children. These are three FTextViews, two icon ImageViews, three LinearLayouts, a
 * RoundedImageView, the imageRv RecyclerView and a plain topLine View. inflate builds the tree and
 * passes it to bind. bind looks the children up in a fixed order and either returns a binding
 * holding all of them or throws, naming the first id it could not find.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FTextView;
import com.app.smyy.view.widget.roundImage.RoundedImageView;

public final class PersonalMainMomentItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final FTextView commentNumber;

  /**
   * commentView and likeView are bound as LinearLayouts separate from the icon and number views.
   * Code can act on the whole group or on its parts, since each is found under the root
   * independently.
   */
  @NonNull
  public final LinearLayout commentView;

  @NonNull
  public final FTextView content;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final FTextView date;

  @NonNull
  public final RoundedImageView image;

  /**
   * imageRv is only located here. Its adapter and layout manager are not set by this binding and
   * must be supplied by whoever uses it.
   */
  @NonNull
  public final RecyclerView imageRv;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final FTextView likeNumber;

  @NonNull
  public final LinearLayout likeView;

  /**
   * topLine is typed as a plain View, so only View methods such as setVisibility are reachable
   * without a cast.
   */
  @NonNull
  public final View topLine;

  private PersonalMainMomentItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commentIcon, @NonNull FTextView commentNumber,
      @NonNull LinearLayout commentView, @NonNull FTextView content,
      @NonNull LinearLayout contentView, @NonNull FTextView date,
      @NonNull RoundedImageView image, @NonNull RecyclerView imageRv, @NonNull ImageView likeIcon,
      @NonNull FTextView likeNumber, @NonNull LinearLayout likeView, @NonNull View topLine) {
    this.rootView = rootView;
    this.commentIcon = commentIcon;
    this.commentNumber = commentNumber;
    this.commentView = commentView;
    this.content = content;
    this.contentView = contentView;
    this.date = date;
    this.image = image;
    this.imageRv = imageRv;
    this.likeIcon = likeIcon;
    this.likeNumber = likeNumber;
    this.likeView = likeView;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalMainMomentItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalMainMomentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by the addView below, which throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.personal_main_moment_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalMainMomentItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the single exit for all twelve failed lookups. Because id is assigned
    // before each search, the code after the block always reports the view that was actually
    // missing.
    missingId: {
      id = R.id.commentIcon;
      ImageView commentIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.commentNumber;
      FTextView commentNumber = ViewBindings.findChildViewById(rootView, id);
      if (commentNumber == null) {
        break missingId;
      }

      id = R.id.commentView;
      LinearLayout commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.content;
      FTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.date;
      FTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Example: commentIcon through image are found, but no view carries id imageRv. The break
      // here leaves id equal to R.id.imageRv, the message ends with its resource name, and
      // likeIcon, likeNumber, likeView and topLine are never searched.
      id = R.id.imageRv;
      RecyclerView imageRv = ViewBindings.findChildViewById(rootView, id);
      if (imageRv == null) {
        break missingId;
      }

      id = R.id.likeIcon;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.likeNumber;
      FTextView likeNumber = ViewBindings.findChildViewById(rootView, id);
      if (likeNumber == null) {
        break missingId;
      }

      id = R.id.likeView;
      LinearLayout likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Reaching this line means all twelve lookups succeeded, so every field is non-null. The
      // cast still requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new PersonalMainMomentItemViewBinding((LinearLayout) rootView, commentIcon,
          commentNumber, commentView, content, contentView, date, image, imageRv, likeIcon,
          likeNumber, likeView, topLine);
    }
    // getResourceName turns the failing integer id into its package:type/entry name. This is what
    // gives the exception message its readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
