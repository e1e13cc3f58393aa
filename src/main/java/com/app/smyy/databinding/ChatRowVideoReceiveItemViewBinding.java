/*
 * Gives typed access to the twelve views of the chat_row_video_receive_item_view layout. These are
 * the same avatar, nickname, city, verification and vip views bound for received text rows, plus
 * videoThumb and videoLength in place of textContent. inflate builds the layout and passes its
 * root to bind, which looks up each child by id in alphabetical order of id name. bind constructs
 * the binding only after all twelve lookups succeed. A missing child stops the scan with a
 * NullPointerException naming its id, so a layout change that removes one of these views fails as
 * soon as a row is bound.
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

public final class ChatRowVideoReceiveItemViewBinding implements ViewBinding {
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
   * Typed as TableLayout, so a view of another type under this id makes bind throw
   * ClassCastException at the assignment rather than the missing-view error.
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
  public final FTextView videoLength;

  /**
   * Bound as RoundedImageView like avatar, so the layout element with this id must be of that type
   * for bind to succeed.
   */
  @NonNull
  public final RoundedImageView videoThumb;

  @NonNull
  public final ImageView vipIcon;

  private ChatRowVideoReceiveItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull ImageView cityIcon, @NonNull FTextView cityName,
      @NonNull RoundRelativeLayout contentParent, @NonNull FTextView nickname,
      @NonNull TableLayout nicknameView, @NonNull ImageView propImage, @NonNull FTextView time,
      @NonNull ImageView verifyType, @NonNull FTextView videoLength,
      @NonNull RoundedImageView videoThumb, @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cityIcon = cityIcon;
    this.cityName = cityName;
    this.contentParent = contentParent;
    this.nickname = nickname;
    this.nicknameView = nicknameView;
    this.propImage = propImage;
    this.time = time;
    this.verifyType = verifyType;
    this.videoLength = videoLength;
    this.videoThumb = videoThumb;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRowVideoReceiveItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row without parent layout params, and the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRowVideoReceiveItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent contributes layout params and the return value is the row
    // root itself, which bind needs.
    View root = inflater.inflate(R.layout.chat_row_video_receive_item_view, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRowVideoReceiveItemViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.avatar;
      // Searches rootView's children only, and a null result for any id ends the scan at once.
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

      id = R.id.videoLength;
      FTextView videoLength = ViewBindings.findChildViewById(rootView, id);
      if (videoLength == null) {
        break missingId;
      }

      id = R.id.videoThumb;
      RoundedImageView videoThumb = ViewBindings.findChildViewById(rootView, id);
      if (videoThumb == null) {
        break missingId;
      }

      id = R.id.vipIcon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views; the cast fails with
      // ClassCastException if the top element is not a LinearLayout.
      return new ChatRowVideoReceiveItemViewBinding((LinearLayout) rootView, avatar, cityIcon,
          cityName, contentParent, nickname, nicknameView, propImage, time, verifyType, videoLength,
          videoThumb, vipIcon);
    }
    // Because id is assigned before each lookup, it names the view that was absent; for example, a
    // layout lacking videoLength resolves the first nine ids and reports videoLength.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
