/*
 * Binds the my_qrcode_activity layout, a RelativeLayout root with five required children: avatar,
 * card, nickname, qrcode and region. inflate creates the views, optionally adds them to a parent,
 * and hands the root to bind. bind checks the ids in that order and builds the object only if all
 * five exist; the first absent id stops the lookups and is reported by its resource name.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FTextView;
import com.app.smyy.view.widget.roundImage.RoundedImageView;
import com.app.smyy.view.widget.roundLayout.RoundLinearLayout;

public final class MyQrcodeActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * avatar is declared as RoundedImageView and card as RoundLinearLayout. Each lookup result is
   * cast to these types on assignment, so the layout must use them under these ids.
   */
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final RoundLinearLayout card;

  @NonNull
  public final FTextView nickname;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final FTextView region;

  private MyQrcodeActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull RoundLinearLayout card,
      @NonNull FTextView nickname, @NonNull ImageView qrcode, @NonNull FTextView region) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.card = card;
    this.nickname = nickname;
    this.qrcode = qrcode;
    this.region = region;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyQrcodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyQrcodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it supplies LayoutParams for root even though attachToRoot is false.
    View root = inflater.inflate(R.layout.my_qrcode_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyQrcodeActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.card;
      RoundLinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.nickname;
      FTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.qrcode;
      ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.region;
      FTextView region = ViewBindings.findChildViewById(rootView, id);
      if (region == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed, matching getRoot's return
      // type.
      return new MyQrcodeActivityBinding((RelativeLayout) rootView, avatar, card, nickname, qrcode,
          region);
    }
    // For example, a layout without the region view arrives here with id set to R.id.region, so
    // the message ends with id/region.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
