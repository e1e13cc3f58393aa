/*
 * Wraps the world_chatroom_header_view layout, whose root is itself the single bound view, so no
 * child lookups take place. Both inflate methods feed bind, which returns a binding where the root
 * and headView refer to the same RoundFrameLayout.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.smyy.R;
import com.app.smyy.view.widget.roundLayout.RoundFrameLayout;

public final class WorldChatroomHeaderViewBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final RoundFrameLayout headView;

  private WorldChatroomHeaderViewBinding(@NonNull RoundFrameLayout rootView,
      @NonNull RoundFrameLayout headView) {
    this.rootView = rootView;
    this.headView = headView;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorldChatroomHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorldChatroomHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root itself comes back; if attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.world_chatroom_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorldChatroomHeaderViewBinding bind(@NonNull View rootView) {
    // Annotations are not enforced at runtime, so a null root is caught here and fails with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a RoundFrameLayout.
    RoundFrameLayout headView = (RoundFrameLayout) rootView;

    return new WorldChatroomHeaderViewBinding((RoundFrameLayout) rootView, headView);
  }
}
