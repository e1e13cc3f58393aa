/*
 * Binds a popup layout with a rounded linear root that holds comment, like and report rows plus a
 * like label. Both inflate overloads hand the new view tree to bind. bind looks up four children
 * in a fixed order and either returns a binding with every field set or throws, so no field is
 * ever null.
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
import com.app.smyy.view.widget.roundLayout.RoundLinearLayout;

public final class MomentOperatePopupBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final LinearLayout commentView;

  @NonNull
  public final FTextView likeText;

  @NonNull
  public final LinearLayout likeView;

  @NonNull
  public final LinearLayout reportView;

  private MomentOperatePopupBinding(@NonNull RoundLinearLayout rootView,
      @NonNull LinearLayout commentView, @NonNull FTextView likeText,
      @NonNull LinearLayout likeView, @NonNull LinearLayout reportView) {
    this.rootView = rootView;
    this.commentView = commentView;
    this.likeText = likeText;
    this.likeView = likeView;
    this.reportView = reportView;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentOperatePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentOperatePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the explicit addView below, so a null parent is accepted unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.moment_operate_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentOperatePopupBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks out past the constructor call, and id still holds the last id
    // tried. If likeView is absent, commentView and likeText are found first, and id equals
    // R.id.likeView when control reaches the message below.
    missingId: {
      id = R.id.commentView;
      LinearLayout commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.likeText;
      FTextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.likeView;
      LinearLayout likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.reportView;
      LinearLayout reportView = ViewBindings.findChildViewById(rootView, id);
      if (reportView == null) {
        break missingId;
      }

      // The layout's top element must be a RoundLinearLayout; otherwise this cast throws
      // ClassCastException even though every child was found.
      return new MomentOperatePopupBinding((RoundLinearLayout) rootView, commentView, likeText,
          likeView, reportView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the layout entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
