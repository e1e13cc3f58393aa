/*
 * Binds chat_video_player_activity, a RelativeLayout root holding an ImageView and a VideoView
 * from the xyz.doikki videoplayer library. An inflate overload inflates the layout and calls bind,
 * which looks up the two children by ID in order and returns a binding only once both are found.
 * Otherwise it throws a NullPointerException naming the first missing ID.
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

import xyz.doikki.videoplayer.player.VideoView;

public final class ChatVideoPlayerActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * The VideoView class is the library type imported above, so a view of another class under this
   * ID fails the lookup's assignment with ClassCastException.
   */
  @NonNull
  public final VideoView videoView;

  private ChatVideoPlayerActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.back = back;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatVideoPlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; the view is added only after it has been
   * inflated unattached.
   */
  @NonNull
  public static ChatVideoPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_video_player_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatVideoPlayerActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // If back is missing, id is still R.id.back at the break, so the error names back even when
    // videoView is also absent.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both children are found; any other root
      // class throws ClassCastException.
      return new ChatVideoPlayerActivityBinding((RelativeLayout) rootView, back, videoView);
    }
    // Converts the numeric ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
