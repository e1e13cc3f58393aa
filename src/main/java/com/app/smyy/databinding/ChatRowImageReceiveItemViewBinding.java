/*
 * Inflates the chat_row_image_receive_item_view layout and keeps typed references to its root
 * LinearLayout and eleven named child views. Callers either use an inflate method, which builds
 * the view tree and passes it to bind, or call bind on a tree they already have. bind looks up
 * every child id in a fixed order and calls the private constructor only after all of them are
 * found. A returned binding therefore never has an empty field, and a missing id ends in an
 * exception rather than a partial binding.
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

public final class ChatRowImageReceiveItemViewBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which hands it back already typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and non-null because the constructor is private and bind passes it
   * only views that passed a null check.
   */
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final ImageView cityIcon;

  @NonNull
  public final FTextView cityName;

  @NonNull
  public final RoundRelativeLayout contentParent;

  @NonNull
  public final RoundedImageView imageContent;

  @NonNull
  public final FTextView nickname;

  /**
   * Typed as TableLayout, so the layout element with this id must be a TableLayout or subclass;
   * any other type fails with ClassCastException at the assignment in bind.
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

  private ChatRowImageReceiveItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull ImageView cityIcon, @NonNull FTextView cityName,
      @NonNull RoundRelativeLayout contentParent, @NonNull RoundedImageView imageContent,
      @NonNull FTextView nickname, @NonNull TableLayout nicknameView, @NonNull ImageView propImage,
      @NonNull FTextView time, @NonNull ImageView verifyType, @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cityIcon = cityIcon;
    this.cityName = cityName;
    this.contentParent = contentParent;
    this.imageContent = imageContent;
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
  public static ChatRowImageReceiveItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to build
    // LayoutParams from, and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRowImageReceiveItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent only supplies the LayoutParams
    // for the root, and attaching is done just below.
    View root = inflater.inflate(R.layout.chat_row_image_receive_item_view, parent, false);
    // Passing true with a null parent throws NullPointerException at addView. The root is added
    // before bind runs, so a failing bind leaves it inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRowImageReceiveItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in this order and the first null ends the search, so if avatar and time
      // are both absent the exception names only avatar.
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

      id = R.id.imageContent;
      RoundedImageView imageContent = ViewBindings.findChildViewById(rootView, id);
      if (imageContent == null) {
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

      // The cast requires the root itself to be a LinearLayout; bind on any other view type fails
      // here, after all children were found.
      return new ChatRowImageReceiveItemViewBinding((LinearLayout) rootView, avatar, cityIcon,
          cityName, contentParent, imageContent, nickname, nicknameView, propImage, time,
          verifyType, vipIcon);
    }
    // Reached only through a break; getResourceName gives the id in package:type/entry form,
    // ending in :id/avatar for the avatar case, and throws Resources.NotFoundException for an id
    // these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
