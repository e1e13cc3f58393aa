/*
 * Binds the newbie_guide_chat_prop layout, which exposes no child views, only its LinearLayout
 * root through getRoot. inflate builds the view tree and optionally adds it to a parent. bind
 * wraps the root after checking that it is non-null.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.smyy.R;

public final class NewbieGuideChatPropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NewbieGuideChatPropBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewbieGuideChatPropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewbieGuideChatPropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.newbie_guide_chat_prop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewbieGuideChatPropBinding bind(@NonNull View rootView) {
    // No child lookups run here, and casting null succeeds, so this check keeps a binding from
    // holding a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout fails this cast with ClassCastException.
    return new NewbieGuideChatPropBinding((LinearLayout) rootView);
  }
}
