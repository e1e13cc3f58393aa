/*
 * Binds the topic_conversation_info_dialog layout: a LinearLayout root with a RoundedImageView
 * avatar and three FTextView children, desc, nickname and title. The inflate overloads produce the
 * root and hand it to bind. bind resolves the four children in a fixed order and returns a holder
 * whose fields never change afterwards. A root missing any child makes bind throw rather than
 * return a partly filled holder.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FTextView;
import com.app.smyy.view.widget.roundImage.RoundedImageView;

public final class TopicConversationInfoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final FTextView desc;

  @NonNull
  public final FTextView nickname;

  @NonNull
  public final FTextView title;

  private TopicConversationInfoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull FTextView desc, @NonNull FTextView nickname,
      @NonNull FTextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.desc = desc;
    this.nickname = nickname;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicConversationInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicConversationInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call only inflates; attaching is left to the next step. A true attachToParent with a
    // null parent would fail at addView.
    View root = inflater.inflate(R.layout.topic_conversation_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicConversationInfoDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The avatar check comes first, so a root lacking both avatar and title reports avatar. id
      // always holds the ID of the lookup that just ran.
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.desc;
      FTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.nickname;
      FTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.title;
      FTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TopicConversationInfoDialogBinding((LinearLayout) rootView, avatar, desc, nickname,
          title);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. This runs
    // only when the labeled block was left through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
