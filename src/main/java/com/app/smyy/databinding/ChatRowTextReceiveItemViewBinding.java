/*
 * Gives typed access to the eleven views of the chat_row_text_receive_item_view layout, among them
 * the avatar, the nickname row with its city, verifyType and vipIcon images, and textContent.
 * inflate builds the layout and passes its root to bind. bind resolves each child by id in
 * alphabetical order of id name and constructs the binding only after all of them succeed. The
 * first id that cannot be found aborts with a NullPointerException naming it, and later ids are
 * not checked. Each field is final and set once by the private constructor.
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

public final class ChatRowTextReceiveItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
   * findChildViewById is generic, so the cast to TableLayout happens at the assignment in bind; if
   * the element with id nicknameView is some other view type, bind throws ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public final TableLayout nicknameView;

  @NonNull
  public final ImageView propImage;

  @NonNull
  public final FTextView textContent;

  @NonNull
  public final FTextView time;

  @NonNull
  public final ImageView verifyType;

  @NonNull
  public final ImageView vipIcon;

  private ChatRowTextReceiveItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull ImageView cityIcon, @NonNull FTextView cityName,
      @NonNull RoundRelativeLayout contentParent, @NonNull FTextView nickname,
      @NonNull TableLayout nicknameView, @NonNull ImageView propImage,
      @NonNull FTextView textContent, @NonNull FTextView time, @NonNull ImageView verifyType,
      @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cityIcon = cityIcon;
    this.cityName = cityName;
    this.contentParent = contentParent;
    this.nickname = nickname;
    this.nicknameView = nicknameView;
    this.propImage = propImage;
    this.textContent = textContent;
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
  public static ChatRowTextReceiveItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row with no parent layout params, and the caller is responsible for
    // adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRowTextReceiveItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout params while the inflater still returns the row
    // root that bind expects.
    View root = inflater.inflate(R.layout.chat_row_text_receive_item_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRowTextReceiveItemViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.avatar;
      // Only descendants of rootView are searched, so rootView's own id never satisfies a lookup.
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

      id = R.id.textContent;
      FTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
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

      // All eleven lookups have succeeded by this point; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ChatRowTextReceiveItemViewBinding((LinearLayout) rootView, avatar, cityIcon,
          cityName, contentParent, nickname, nicknameView, propImage, textContent, time,
          verifyType, vipIcon);
    }
    // The failing lookup's id is the last one assigned; for example, a layout lacking vipIcon
    // passes the first ten checks and reports vipIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
