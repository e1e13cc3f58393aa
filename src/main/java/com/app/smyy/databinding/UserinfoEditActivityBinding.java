/*
 * Wraps a tree inflated from the userinfo_edit_activity layout and exposes the root LinearLayout
 * plus twenty-two child views as typed, final, non-null fields. Either inflate overload builds the
 * tree and hands its root to bind. bind can also be called directly on a tree inflated elsewhere.
 * It looks up every required child by id in a fixed order and calls the private constructor only
 * when all of them exist. Otherwise it throws a NullPointerException naming the first id that had
 * no view.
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
import com.app.smyy.view.widget.flowlayout.TagFlowLayout;
import com.app.smyy.view.widget.roundImage.RoundedImageView;

public final class UserinfoEditActivityBinding implements ViewBinding {
  /**
   * Root of the bound tree, as received by bind. The cast to LinearLayout happens only after every
   * child lookup has succeeded, so a root of another type fails with a ClassCastException rather
   * than a missing-id error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView area;

  @NonNull
  public final LinearLayout areaView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final RelativeLayout avatarView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final FTextView backImageStatus;

  @NonNull
  public final LinearLayout backView;

  @NonNull
  public final FTextView birthday;

  @NonNull
  public final LinearLayout birthdayView;

  @NonNull
  public final FTextView gender;

  @NonNull
  public final LinearLayout genderView;

  /**
   * Named after its resource id. Inside bind the same view is held in a local called id_, because
   * id there is the int of the current lookup.
   */
  @NonNull
  public final FTextView id;

  @NonNull
  public final LinearLayout idView;

  @NonNull
  public final TagFlowLayout interestTfl;

  @NonNull
  public final FTextView interestTip;

  @NonNull
  public final LinearLayout interestView;

  @NonNull
  public final FTextView nickname;

  @NonNull
  public final LinearLayout nicknameView;

  @NonNull
  public final LinearLayout qrcode;

  @NonNull
  public final FTextView save;

  @NonNull
  public final FTextView signature;

  @NonNull
  public final LinearLayout signatureView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found in the tree. The arguments are stored as given.
   */
  private UserinfoEditActivityBinding(@NonNull LinearLayout rootView, @NonNull FTextView area,
      @NonNull LinearLayout areaView, @NonNull RoundedImageView avatar,
      @NonNull RelativeLayout avatarView, @NonNull ImageView backImage,
      @NonNull FTextView backImageStatus, @NonNull LinearLayout backView,
      @NonNull FTextView birthday, @NonNull LinearLayout birthdayView, @NonNull FTextView gender,
      @NonNull LinearLayout genderView, @NonNull FTextView id, @NonNull LinearLayout idView,
      @NonNull TagFlowLayout interestTfl, @NonNull FTextView interestTip,
      @NonNull LinearLayout interestView, @NonNull FTextView nickname,
      @NonNull LinearLayout nicknameView, @NonNull LinearLayout qrcode, @NonNull FTextView save,
      @NonNull FTextView signature, @NonNull LinearLayout signatureView) {
    this.rootView = rootView;
    this.area = area;
    this.areaView = areaView;
    this.avatar = avatar;
    this.avatarView = avatarView;
    this.backImage = backImage;
    this.backImageStatus = backImageStatus;
    this.backView = backView;
    this.birthday = birthday;
    this.birthdayView = birthdayView;
    this.gender = gender;
    this.genderView = genderView;
    this.id = id;
    this.idView = idView;
    this.interestTfl = interestTfl;
    this.interestTip = interestTip;
    this.interestView = interestView;
    this.nickname = nickname;
    this.nicknameView = nicknameView;
    this.qrcode = qrcode;
    this.save = save;
    this.signature = signature;
    this.signatureView = signatureView;
  }

  /**
   * Returns the exact view bind received, which is the top of the tree that every field belongs
   * to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the layout_ attributes on the layout's root element are not turned into
   * LayoutParams, and the tree is left unattached.
   */
  @NonNull
  public static UserinfoEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is then called on it
   * directly.
   */
  @NonNull
  public static UserinfoEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps root as the layout's own top view. With
    // true, LayoutInflater.inflate would return the parent instead, and bind would search and cast
    // the wrong view. The parent is still passed so that the root gets LayoutParams of the
    // parent's type.
    View root = inflater.inflate(R.layout.userinfo_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if areaView is absent, area is found, id then holds R.id.areaView, and the break
   * skips the return. The message then ends with the package-qualified name of areaView.
   */
  @NonNull
  public static UserinfoEditActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any break jumps past the return to the error path below, leaving id at the lookup that
    // failed.
    missingId: {
      id = R.id.area;
      FTextView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.areaView;
      LinearLayout areaView = ViewBindings.findChildViewById(rootView, id);
      if (areaView == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarView;
      RelativeLayout avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.backImageStatus;
      FTextView backImageStatus = ViewBindings.findChildViewById(rootView, id);
      if (backImageStatus == null) {
        break missingId;
      }

      id = R.id.backView;
      LinearLayout backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.birthday;
      FTextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthdayView;
      LinearLayout birthdayView = ViewBindings.findChildViewById(rootView, id);
      if (birthdayView == null) {
        break missingId;
      }

      id = R.id.gender;
      FTextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.genderView;
      LinearLayout genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.id;
      // Local is named id_ because id already names the int being tracked for the error message.
      FTextView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.idView;
      LinearLayout idView = ViewBindings.findChildViewById(rootView, id);
      if (idView == null) {
        break missingId;
      }

      id = R.id.interestTfl;
      TagFlowLayout interestTfl = ViewBindings.findChildViewById(rootView, id);
      if (interestTfl == null) {
        break missingId;
      }

      id = R.id.interestTip;
      FTextView interestTip = ViewBindings.findChildViewById(rootView, id);
      if (interestTip == null) {
        break missingId;
      }

      id = R.id.interestView;
      LinearLayout interestView = ViewBindings.findChildViewById(rootView, id);
      if (interestView == null) {
        break missingId;
      }

      id = R.id.nickname;
      FTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.nicknameView;
      LinearLayout nicknameView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameView == null) {
        break missingId;
      }

      id = R.id.qrcode;
      LinearLayout qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.save;
      FTextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.signature;
      FTextView signature = ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.signatureView;
      LinearLayout signatureView = ViewBindings.findChildViewById(rootView, id);
      if (signatureView == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null. Arguments must follow the
      // constructor's parameter order: many share a type, so swapping area and birthday would
      // compile but bind the wrong views.
      return new UserinfoEditActivityBinding((LinearLayout) rootView, area, areaView, avatar,
          avatarView, backImage, backImageStatus, backView, birthday, birthdayView, gender,
          genderView, id_, idView, interestTfl, interestTip, interestView, nickname, nicknameView,
          qrcode, save, signature, signatureView);
    }
    // Runs only after a break. getResourceName turns the failed id into a readable
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
