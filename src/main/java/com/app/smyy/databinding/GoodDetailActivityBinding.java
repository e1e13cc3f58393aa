/*
 * Exposes seventeen named views of the good_detail_activity layout as typed final fields on a
 * LinearLayout root, including two RecyclerViews and a plain divider View. inflate builds the
 * tree, optionally attaches it, and passes it to bind. bind performs the seventeen lookups in
 * order and throws for the first absent id. Only a fully resolved tree reaches the private
 * constructor, so callers can use any field without null checks. getRoot hands back the
 * LinearLayout passed in.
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

public final class GoodDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final FTextView content;

  @NonNull
  public final FTextView followView;

  @NonNull
  public final LinearLayout footerView;

  @NonNull
  public final RecyclerView goodImageRv;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final FTextView likeText;

  @NonNull
  public final LinearLayout likeView;

  /**
   * Typed as plain View, so the layout may use any view class under this id without failing the
   * binding's type expectations.
   */
  @NonNull
  public final View line;

  @NonNull
  public final FTextView nickname;

  @NonNull
  public final RecyclerView recommendGoodRv;

  @NonNull
  public final LinearLayout recommendView;

  @NonNull
  public final FTextView sendMessage;

  @NonNull
  public final FTextView title;

  @NonNull
  public final LinearLayout userView;

  @NonNull
  public final ImageView verifyType;

  @NonNull
  public final ImageView vipIcon;

  /**
   * Each argument is stored unchanged. Because many parameters share types (FTextView,
   * LinearLayout, ImageView, RecyclerView), the call in bind must keep the same order or fields
   * would silently point at the wrong views.
   */
  private GoodDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull FTextView content, @NonNull FTextView followView,
      @NonNull LinearLayout footerView, @NonNull RecyclerView goodImageRv,
      @NonNull ImageView likeIcon, @NonNull FTextView likeText, @NonNull LinearLayout likeView,
      @NonNull View line, @NonNull FTextView nickname, @NonNull RecyclerView recommendGoodRv,
      @NonNull LinearLayout recommendView, @NonNull FTextView sendMessage,
      @NonNull FTextView title, @NonNull LinearLayout userView, @NonNull ImageView verifyType,
      @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.followView = followView;
    this.footerView = footerView;
    this.goodImageRv = goodImageRv;
    this.likeIcon = likeIcon;
    this.likeText = likeText;
    this.likeView = likeView;
    this.line = line;
    this.nickname = nickname;
    this.recommendGoodRv = recommendGoodRv;
    this.recommendView = recommendView;
    this.sendMessage = sendMessage;
    this.title = title;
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
  public static GoodDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, since attach is false. If attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.good_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodDetailActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    // The order of lookups decides which id appears in the error when several are absent. A tree
    // missing both likeText and title reports likeText, since it is checked earlier.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      FTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.followView;
      FTextView followView = ViewBindings.findChildViewById(rootView, id);
      if (followView == null) {
        break missingId;
      }

      id = R.id.footerView;
      LinearLayout footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.goodImageRv;
      // The generic lookup returns whatever type the variable declares. If the view under this id
      // were not a RecyclerView, the assignment would throw ClassCastException rather than break.
      RecyclerView goodImageRv = ViewBindings.findChildViewById(rootView, id);
      if (goodImageRv == null) {
        break missingId;
      }

      id = R.id.likeIcon;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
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

      id = R.id.line;
      // Any View subclass satisfies this lookup, so only a completely absent id fails here.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nickname;
      FTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.recommendGoodRv;
      RecyclerView recommendGoodRv = ViewBindings.findChildViewById(rootView, id);
      if (recommendGoodRv == null) {
        break missingId;
      }

      id = R.id.recommendView;
      LinearLayout recommendView = ViewBindings.findChildViewById(rootView, id);
      if (recommendView == null) {
        break missingId;
      }

      id = R.id.sendMessage;
      FTextView sendMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }

      id = R.id.title;
      FTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      // Reached only after all seventeen checks pass. The root cast throws ClassCastException if
      // the top view is not a LinearLayout.
      return new GoodDetailActivityBinding((LinearLayout) rootView, avatar, content, followView,
          footerView, goodImageRv, likeIcon, likeText, likeView, line, nickname, recommendGoodRv,
          recommendView, sendMessage, title, userView, verifyType, vipIcon);
    }
    // id still holds the value set just before the failed lookup, which getResourceName converts
    // to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
