/*
 * Holds typed references to the channel_fragment layout: a LinearLayout root plus fifteen child
 * views looked up by id, so callers reach each view through a field instead of repeated lookups.
 * Both inflate overloads build the view tree and pass its root to bind. bind is the only place
 * that searches for views and the only caller of the private constructor. It returns an instance
 * whose every field is filled, or throws NullPointerException naming the first id it could not
 * find. References are fixed at construction and nothing else is stored.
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
import androidx.viewpager2.widget.ViewPager2;

import com.app.smyy.R;
import com.app.smyy.view.widget.FTextView;

public final class ChannelFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is the very view given to bind, cast to LinearLayout, and getRoot
   * hands it back.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView cityName;

  @NonNull
  public final LinearLayout cityView;

  @NonNull
  public final ImageView more;

  @NonNull
  public final ImageView search;

  @NonNull
  public final View statusBar;

  @NonNull
  public final RelativeLayout support;

  @NonNull
  public final ImageView supportTab;

  @NonNull
  public final FTextView supportText;

  @NonNull
  public final RelativeLayout topic;

  @NonNull
  public final ImageView topicTab;

  @NonNull
  public final FTextView topicText;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final RelativeLayout world;

  @NonNull
  public final ImageView worldTab;

  @NonNull
  public final FTextView worldText;

  /**
   * Private so that bind is the only way to obtain an instance, which is what guarantees every
   * argument was found; arguments follow the field order.
   */
  private ChannelFragmentBinding(@NonNull LinearLayout rootView, @NonNull FTextView cityName,
      @NonNull LinearLayout cityView, @NonNull ImageView more, @NonNull ImageView search,
      @NonNull View statusBar, @NonNull RelativeLayout support, @NonNull ImageView supportTab,
      @NonNull FTextView supportText, @NonNull RelativeLayout topic, @NonNull ImageView topicTab,
      @NonNull FTextView topicText, @NonNull ViewPager2 viewPager, @NonNull RelativeLayout world,
      @NonNull ImageView worldTab, @NonNull FTextView worldText) {
    this.rootView = rootView;
    this.cityName = cityName;
    this.cityView = cityView;
    this.more = more;
    this.search = search;
    this.statusBar = statusBar;
    this.support = support;
    this.supportTab = supportTab;
    this.supportText = supportText;
    this.topic = topic;
    this.topicTab = topicTab;
    this.topicText = topicText;
    this.viewPager = viewPager;
    this.world = world;
    this.worldTab = worldTab;
    this.worldText = worldText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot create layout params for the root, so the root's
    // layout_ attributes from the XML are dropped until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root gets layout params generated by it, but attachToRoot
    // is false because inflating with true would return the parent rather than this layout's root,
    // and bind needs the root.
    View root = inflater.inflate(R.layout.channel_fragment, parent, false);
    // A true attachToParent requires a non-null parent; with null the addView call fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // Example: if cityName and cityView are found but more is not, id holds R.id.more at the
    // break, so the thrown message names more; lookups run in field order, which fixes which id is
    // reported when several are absent.
    missingId: {
      id = R.id.cityName;
      FTextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.cityView;
      LinearLayout cityView = ViewBindings.findChildViewById(rootView, id);
      if (cityView == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.support;
      RelativeLayout support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = R.id.supportTab;
      ImageView supportTab = ViewBindings.findChildViewById(rootView, id);
      if (supportTab == null) {
        break missingId;
      }

      id = R.id.supportText;
      FTextView supportText = ViewBindings.findChildViewById(rootView, id);
      if (supportText == null) {
        break missingId;
      }

      id = R.id.topic;
      RelativeLayout topic = ViewBindings.findChildViewById(rootView, id);
      if (topic == null) {
        break missingId;
      }

      id = R.id.topicTab;
      ImageView topicTab = ViewBindings.findChildViewById(rootView, id);
      if (topicTab == null) {
        break missingId;
      }

      id = R.id.topicText;
      FTextView topicText = ViewBindings.findChildViewById(rootView, id);
      if (topicText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.world;
      RelativeLayout world = ViewBindings.findChildViewById(rootView, id);
      if (world == null) {
        break missingId;
      }

      id = R.id.worldTab;
      ImageView worldTab = ViewBindings.findChildViewById(rootView, id);
      if (worldTab == null) {
        break missingId;
      }

      id = R.id.worldText;
      FTextView worldText = ViewBindings.findChildViewById(rootView, id);
      if (worldText == null) {
        break missingId;
      }

      // The cast assumes rootView is the root of channel_fragment; a view of another type throws
      // ClassCastException here, after all fifteen lookups succeeded.
      return new ChannelFragmentBinding((LinearLayout) rootView, cityName, cityView, more, search,
          statusBar, support, supportTab, supportText, topic, topicTab, topicText, viewPager,
          world, worldTab, worldText);
    }
    // getResourceName returns the package-qualified form, package:id/name, which points the
    // message at the exact view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
