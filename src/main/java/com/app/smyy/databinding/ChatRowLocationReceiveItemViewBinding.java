/*
 * Inflates the chat_row_location_receive_item_view layout and binds its root LinearLayout together
 * with twelve named child views, including the addressTitle and addressDetail text views. Both
 * inflate methods end in bind, which is also public for trees inflated elsewhere. bind resolves
 * the ids one after another, starting with addressDetail. Only if every lookup succeeds does it
 * call the private constructor, so no field of a returned binding can be null. Otherwise it throws
 * a NullPointerException carrying the resource name of the first id it failed to find.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FTextView;
import com.app.smyy.view.widget.roundImage.RoundedImageView;
import com.app.smyy.view.widget.roundLayout.RoundRelativeLayout;

public final class ChatRowLocationReceiveItemViewBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other public fields, final and guaranteed non-null by the checks in bind before the
   * private constructor runs.
   */
  @NonNull
  public final FTextView addressDetail;

  @NonNull
  public final FTextView addressTitle;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final ImageView cityIcon;

  @NonNull
  public final FTextView cityName;

  @NonNull
  public final RoundRelativeLayout contentParent;

  @NonNull
  public final FTextView nickname;

  /**
   * Declared as TableLayout; if the layout's nicknameView is another view type, the assignment in
   * bind throws ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final TableLayout nicknameView;

  @NonNull
  public final ImageView propImage;

  @NonNull
  public final FTextView time;

  @NonNull
  public final ImageView verifyType;

  @NonNull
  public final ImageView vipIcon;

  private ChatRowLocationReceiveItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView addressDetail, @NonNull FTextView addressTitle,
      @NonNull RoundedImageView avatar, @NonNull ImageView cityIcon, @NonNull FTextView cityName,
      @NonNull RoundRelativeLayout contentParent, @NonNull FTextView nickname,
      @NonNull TableLayout nicknameView, @NonNull ImageView propImage, @NonNull FTextView time,
      @NonNull ImageView verifyType, @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.addressDetail = addressDetail;
    this.addressTitle = addressTitle;
    this.avatar = avatar;
    this.cityIcon = cityIcon;
    this.cityName = cityName;
    this.contentParent = contentParent;
    this.nickname = nickname;
    this.nicknameView = nicknameView;
    this.propImage = propImage;
    this.time = time;
    this.verifyType = verifyType;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRowLocationReceiveItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRowLocationReceiveItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only provides the LayoutParams that the root's
    // layout_ attributes are turned into.
    View root = inflater.inflate(R.layout.chat_row_location_receive_item_view, parent, false);
    // When true, parent must not be null or addView throws NullPointerException. Attaching happens
    // before bind, so if bind throws the root remains in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRowLocationReceiveItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order; a null stops the block at once, so if addressTitle and
      // vipIcon are both missing the message names addressTitle.
      id = R.id.addressDetail;
      FTextView addressDetail = ViewBindings.findChildViewById(rootView, id);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      FTextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cityIcon;
      ImageView cityIcon = ViewBindings.findChildViewById(rootView, id);
      if (cityIcon == null) {
        break missingId;
      }

      id = R.id.cityName;
      FTextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.contentParent;
      RoundRelativeLayout contentParent = ViewBindings.findChildViewById(rootView, id);
      if (contentParent == null) {
        break missingId;
      }

      id = R.id.nickname;
      FTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.nicknameView;
      TableLayout nicknameView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameView == null) {
        break missingId;
      }

      id = R.id.propImage;
      ImageView propImage = ViewBindings.findChildViewById(rootView, id);
      if (propImage == null) {
        break missingId;
      }

      id = R.id.time;
      FTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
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

      // The root passed to bind must itself be a LinearLayout, or this cast throws
      // ClassCastException even though every child was found.
      return new ChatRowLocationReceiveItemViewBinding((LinearLayout) rootView, addressDetail,
          addressTitle, avatar, cityIcon, cityName, contentParent, nickname, nicknameView, propImage,
          time, verifyType, vipIcon);
    }
    // Only reachable through a break; the id becomes a package:type/entry name such as one ending
    // in :id/addressDetail, and an unknown id makes getResourceName throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
