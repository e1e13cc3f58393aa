/*
 * Holds typed references to the views of the my_moment_item_view layout so callers can reach them
 * without repeated lookups. A caller gets an instance from inflate, which inflates the layout and
 * hands the root to bind, or from bind on a view that is already inflated. bind resolves the
 * twenty-three child ids in a fixed order. It either builds the object with all of them or throws,
 * naming the first id it could not find. Once built, every field is final and every child
 * reference has been checked non-null by bind.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FTextView;
import com.app.smyy.view.widget.MomentImageView;
import com.app.smyy.view.widget.roundLayout.RoundFrameLayout;

/**
 * The class is final and its constructor private, so bind is the one path that creates an instance
 * and the set of fields cannot be extended by subclassing.
 */
public final class MyMomentItemViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView commentNumber;

  @NonNull
  public final LinearLayout commentView;

  /**
   * The fields content, likeView, likeIcon, likeNumber, commentView, commentNumber and visitType
   * each have a counterpart prefixed with text, such as textContent. bind looks up both sets, so
   * both must be in the layout for it to succeed.
   */
  @NonNull
  public final FTextView content;

  /**
   * day, month and year are bound as separate FTextView fields next to the dateView container, and
   * bind requires all four.
   */
  @NonNull
  public final RelativeLayout dateView;

  @NonNull
  public final FTextView day;

  @NonNull
  public final FTextView imageNumber;

  @NonNull
  public final LinearLayout imageParentView;

  /**
   * Typed as MomentImageView, and the generic lookup result is cast to it on assignment in bind,
   * so a view of another class under this id fails there with ClassCastException.
   */
  @NonNull
  public final MomentImageView imageView;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final FTextView likeNumber;

  @NonNull
  public final LinearLayout likeView;

  @NonNull
  public final FTextView month;

  @NonNull
  public final FTextView textCommentNumber;

  @NonNull
  public final LinearLayout textCommentView;

  @NonNull
  public final FTextView textContent;

  @NonNull
  public final RoundFrameLayout textItemView;

  @NonNull
  public final ImageView textLikeIcon;

  @NonNull
  public final FTextView textLikeNumber;

  @NonNull
  public final LinearLayout textLikeView;

  @NonNull
  public final LinearLayout textOperateView;

  @NonNull
  public final ImageView textVisitType;

  @NonNull
  public final ImageView visitType;

  @NonNull
  public final FTextView year;

  /**
   * Stores views that bind has already found; it does no lookups or checks of its own, so the
   * non-null guarantee rests on bind.
   */
  private MyMomentItemViewBinding(@NonNull LinearLayout rootView, @NonNull FTextView commentNumber,
      @NonNull LinearLayout commentView, @NonNull FTextView content,
      @NonNull RelativeLayout dateView, @NonNull FTextView day, @NonNull FTextView imageNumber,
      @NonNull LinearLayout imageParentView, @NonNull MomentImageView imageView,
      @NonNull ImageView likeIcon, @NonNull FTextView likeNumber, @NonNull LinearLayout likeView,
      @NonNull FTextView month, @NonNull FTextView textCommentNumber,
      @NonNull LinearLayout textCommentView, @NonNull FTextView textContent,
      @NonNull RoundFrameLayout textItemView, @NonNull ImageView textLikeIcon,
      @NonNull FTextView textLikeNumber, @NonNull LinearLayout textLikeView,
      @NonNull LinearLayout textOperateView, @NonNull ImageView textVisitType,
      @NonNull ImageView visitType, @NonNull FTextView year) {
    this.rootView = rootView;
    this.commentNumber = commentNumber;
    this.commentView = commentView;
    this.content = content;
    this.dateView = dateView;
    this.day = day;
    this.imageNumber = imageNumber;
    this.imageParentView = imageParentView;
    this.imageView = imageView;
    this.likeIcon = likeIcon;
    this.likeNumber = likeNumber;
    this.likeView = likeView;
    this.month = month;
    this.textCommentNumber = textCommentNumber;
    this.textCommentView = textCommentView;
    this.textContent = textContent;
    this.textItemView = textItemView;
    this.textLikeIcon = textLikeIcon;
    this.textLikeNumber = textLikeNumber;
    this.textLikeView = textLikeView;
    this.textOperateView = textOperateView;
    this.textVisitType = textVisitType;
    this.visitType = visitType;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater does not turn the root's layout_* attributes into
   * LayoutParams; use the three-argument form when the target container is known.
   */
  @NonNull
  public static MyMomentItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMomentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view separately. That way parent still
    // supplies LayoutParams, and root is the layout's own top view rather than parent, which
    // LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.my_moment_item_view, parent, false);
    if (attachToParent) {
      // addView keeps the LayoutParams already set on root during inflation and places it after
      // parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMomentItemViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and the block is left, id still holds
    // the resource of the missing view.
    int id;
    // Leaving this labeled block with break is the failure path. A complete pass returns from
    // inside the block and never reaches the throw below.
    missingId: {
      id = R.id.commentNumber;
      // findChildViewById searches the views beneath rootView for id, and a null result means the
      // layout has no such view.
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

      id = R.id.dateView;
      RelativeLayout dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.day;
      FTextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.imageNumber;
      FTextView imageNumber = ViewBindings.findChildViewById(rootView, id);
      if (imageNumber == null) {
        break missingId;
      }

      id = R.id.imageParentView;
      LinearLayout imageParentView = ViewBindings.findChildViewById(rootView, id);
      if (imageParentView == null) {
        break missingId;
      }

      id = R.id.imageView;
      MomentImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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

      id = R.id.month;
      FTextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.textCommentNumber;
      FTextView textCommentNumber = ViewBindings.findChildViewById(rootView, id);
      if (textCommentNumber == null) {
        break missingId;
      }

      id = R.id.textCommentView;
      LinearLayout textCommentView = ViewBindings.findChildViewById(rootView, id);
      if (textCommentView == null) {
        break missingId;
      }

      id = R.id.textContent;
      FTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textItemView;
      RoundFrameLayout textItemView = ViewBindings.findChildViewById(rootView, id);
      if (textItemView == null) {
        break missingId;
      }

      id = R.id.textLikeIcon;
      ImageView textLikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (textLikeIcon == null) {
        break missingId;
      }

      id = R.id.textLikeNumber;
      FTextView textLikeNumber = ViewBindings.findChildViewById(rootView, id);
      if (textLikeNumber == null) {
        break missingId;
      }

      id = R.id.textLikeView;
      LinearLayout textLikeView = ViewBindings.findChildViewById(rootView, id);
      if (textLikeView == null) {
        break missingId;
      }

      id = R.id.textOperateView;
      LinearLayout textOperateView = ViewBindings.findChildViewById(rootView, id);
      if (textOperateView == null) {
        break missingId;
      }

      id = R.id.textVisitType;
      ImageView textVisitType = ViewBindings.findChildViewById(rootView, id);
      if (textVisitType == null) {
        break missingId;
      }

      id = R.id.visitType;
      ImageView visitType = ViewBindings.findChildViewById(rootView, id);
      if (visitType == null) {
        break missingId;
      }

      id = R.id.year;
      FTextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a root of another type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new MyMomentItemViewBinding((LinearLayout) rootView, commentNumber, commentView,
          content, dateView, day, imageNumber, imageParentView, imageView, likeIcon, likeNumber,
          likeView, month, textCommentNumber, textCommentView, textContent, textItemView,
          textLikeIcon, textLikeNumber, textLikeView, textOperateView, textVisitType, visitType,
          year);
    }
    // getResourceName turns the numeric id into package:type/entry form. For example, if likeIcon
    // were absent, the message would end in id/likeIcon rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
