/*
 * Binds the navigation_bar_bottom layout. It has a LinearLayout root with four
 * BottomNavigationBarItem entries (channel, chat, circle and my), a publish image, and chat and
 * circle containers that carry count texts and plain marker views. inflate creates the views and
 * passes the root to bind. bind resolves the eleven ids in declaration order and constructs the
 * object once every one is found. A missing id ends the lookups and is reported by its resource
 * name.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.navigationBottom.BottomNavigationBarItem;

public final class NavigationBarBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationBarItem channel;

  @NonNull
  public final BottomNavigationBarItem chat;

  /**
   * chatCount and chatView are bound separately from the chat item, and bind requires the item,
   * the TextView and the container all to be present.
   */
  @NonNull
  public final TextView chatCount;

  @NonNull
  public final RelativeLayout chatView;

  @NonNull
  public final BottomNavigationBarItem circle;

  @NonNull
  public final TextView circleCount;

  /**
   * circlePoint and point are typed as plain View, so any view class at these ids passes the
   * lookup and assignment.
   */
  @NonNull
  public final View circlePoint;

  @NonNull
  public final RelativeLayout circleView;

  @NonNull
  public final BottomNavigationBarItem my;

  @NonNull
  public final View point;

  @NonNull
  public final ImageView publish;

  /**
   * The arguments arrive in the order bind looks them up. Swapping two of the same type, such as
   * chat and circle or point and circlePoint, would still compile but would bind the wrong views.
   */
  private NavigationBarBottomBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationBarItem channel, @NonNull BottomNavigationBarItem chat,
      @NonNull TextView chatCount, @NonNull RelativeLayout chatView,
      @NonNull BottomNavigationBarItem circle, @NonNull TextView circleCount,
      @NonNull View circlePoint, @NonNull RelativeLayout circleView,
      @NonNull BottomNavigationBarItem my, @NonNull View point, @NonNull ImageView publish) {
    this.rootView = rootView;
    this.channel = channel;
    this.chat = chat;
    this.chatCount = chatCount;
    this.chatView = chatView;
    this.circle = circle;
    this.circleCount = circleCount;
    this.circlePoint = circlePoint;
    this.circleView = circleView;
    this.my = my;
    this.point = point;
    this.publish = publish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationBarBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationBarBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent with attachToRoot false, so parent supplies LayoutParams while bind
    // still receives the layout's own root.
    View root = inflater.inflate(R.layout.navigation_bar_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationBarBottomBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left at the failing resource. With no publish view,
    // for example, id equals R.id.publish and the exception names id/publish.
    missingId: {
      id = R.id.channel;
      BottomNavigationBarItem channel = ViewBindings.findChildViewById(rootView, id);
      if (channel == null) {
        break missingId;
      }

      id = R.id.chat;
      BottomNavigationBarItem chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.chatCount;
      TextView chatCount = ViewBindings.findChildViewById(rootView, id);
      if (chatCount == null) {
        break missingId;
      }

      id = R.id.chatView;
      RelativeLayout chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      id = R.id.circle;
      BottomNavigationBarItem circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.circleCount;
      TextView circleCount = ViewBindings.findChildViewById(rootView, id);
      if (circleCount == null) {
        break missingId;
      }

      id = R.id.circlePoint;
      View circlePoint = ViewBindings.findChildViewById(rootView, id);
      if (circlePoint == null) {
        break missingId;
      }

      id = R.id.circleView;
      RelativeLayout circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.my;
      BottomNavigationBarItem my = ViewBindings.findChildViewById(rootView, id);
      if (my == null) {
        break missingId;
      }

      id = R.id.point;
      View point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.publish;
      ImageView publish = ViewBindings.findChildViewById(rootView, id);
      if (publish == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null; the root must be a LinearLayout for
      // the cast.
      return new NavigationBarBottomBinding((LinearLayout) rootView, channel, chat, chatCount,
          chatView, circle, circleCount, circlePoint, circleView, my, point, publish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
