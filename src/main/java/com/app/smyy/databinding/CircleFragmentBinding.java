/*
 * Binds the views of the circle_fragment layout: a LinearLayout root holding three tab groups
 * (follow, friend and nearly) with their icons and labels, plus counts and point views for follow
 * and friend, a search icon, a status bar view and a ViewPager2. Callers either use one of the
 * inflate overloads, which both end in bind, or call bind directly on a view tree already inflated
 * from that layout. bind resolves each of the sixteen child views once and stores it in a final
 * field, so the fields never change and are never null. No binding is produced unless every one of
 * those views is found.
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
import androidx.viewpager2.widget.ViewPager2;

import com.app.smyy.R;
import com.app.smyy.view.widget.FTextView;

/**
 * Instances come only from bind, because the constructor is private, so holding a binding means
 * every field was found in the layout.
 */
public final class CircleFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout follow;

  @NonNull
  public final TextView followCount;

  @NonNull
  public final View followPoint;

  @NonNull
  public final ImageView followTab;

  @NonNull
  public final FTextView followText;

  @NonNull
  public final RelativeLayout friend;

  @NonNull
  public final TextView friendCount;

  @NonNull
  public final View friendPoint;

  @NonNull
  public final ImageView friendTab;

  @NonNull
  public final FTextView friendText;

  @NonNull
  public final RelativeLayout nearly;

  @NonNull
  public final ImageView nearlyTab;

  @NonNull
  public final FTextView nearlyText;

  @NonNull
  public final ImageView search;

  @NonNull
  public final View statusBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only stores references and does no lookups or checks, so every argument must already have been
   * resolved by bind.
   */
  private CircleFragmentBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout follow,
      @NonNull TextView followCount, @NonNull View followPoint, @NonNull ImageView followTab,
      @NonNull FTextView followText, @NonNull RelativeLayout friend, @NonNull TextView friendCount,
      @NonNull View friendPoint, @NonNull ImageView friendTab, @NonNull FTextView friendText,
      @NonNull RelativeLayout nearly, @NonNull ImageView nearlyTab, @NonNull FTextView nearlyText,
      @NonNull ImageView search, @NonNull View statusBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.follow = follow;
    this.followCount = followCount;
    this.followPoint = followPoint;
    this.followTab = followTab;
    this.followText = followText;
    this.friend = friend;
    this.friendCount = friendCount;
    this.friendPoint = friendPoint;
    this.friendTab = friendTab;
    this.friendText = friendText;
    this.nearly = nearly;
    this.nearlyTab = nearlyTab;
    this.nearlyText = nearlyText;
    this.search = search;
    this.statusBar = statusBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a container and is
   * left detached.
   */
  @NonNull
  public static CircleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException after the layout has been inflated.
   */
  @NonNull
  public static CircleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build the root's layout params from it, but attaching
    // is deferred to the next step so that inflate returns the layout root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.circle_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child id is looked up in a fixed order with ViewBindings.findChildViewById, which
   * searches rootView's children and their descendants rather than matching rootView itself.
   */
  @NonNull
  public static CircleFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break it names exactly the view that was
    // missing; e.g. with follow and followCount present but followPoint absent, the block exits at
    // the third check and the message names followPoint.
    missingId: {
      id = R.id.follow;
      RelativeLayout follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.followCount;
      TextView followCount = ViewBindings.findChildViewById(rootView, id);
      if (followCount == null) {
        break missingId;
      }

      id = R.id.followPoint;
      View followPoint = ViewBindings.findChildViewById(rootView, id);
      if (followPoint == null) {
        break missingId;
      }

      id = R.id.followTab;
      ImageView followTab = ViewBindings.findChildViewById(rootView, id);
      if (followTab == null) {
        break missingId;
      }

      id = R.id.followText;
      FTextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.friend;
      RelativeLayout friend = ViewBindings.findChildViewById(rootView, id);
      if (friend == null) {
        break missingId;
      }

      id = R.id.friendCount;
      TextView friendCount = ViewBindings.findChildViewById(rootView, id);
      if (friendCount == null) {
        break missingId;
      }

      id = R.id.friendPoint;
      View friendPoint = ViewBindings.findChildViewById(rootView, id);
      if (friendPoint == null) {
        break missingId;
      }

      id = R.id.friendTab;
      ImageView friendTab = ViewBindings.findChildViewById(rootView, id);
      if (friendTab == null) {
        break missingId;
      }

      id = R.id.friendText;
      FTextView friendText = ViewBindings.findChildViewById(rootView, id);
      if (friendText == null) {
        break missingId;
      }

      id = R.id.nearly;
      RelativeLayout nearly = ViewBindings.findChildViewById(rootView, id);
      if (nearly == null) {
        break missingId;
      }

      id = R.id.nearlyTab;
      ImageView nearlyTab = ViewBindings.findChildViewById(rootView, id);
      if (nearlyTab == null) {
        break missingId;
      }

      id = R.id.nearlyText;
      FTextView nearlyText = ViewBindings.findChildViewById(rootView, id);
      if (nearlyText == null) {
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

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException even if every child was found.
      return new CircleFragmentBinding((LinearLayout) rootView, follow, followCount, followPoint,
          followTab, followText, friend, friendCount, friendPoint, friendTab, friendText, nearly,
          nearlyTab, nearlyText, search, statusBar, viewPager);
    }
    // Reached only through a break; getResourceName returns the full name in package:id/entry
    // form, so a layout that lost or renamed a view fails at bind time, naming that view, instead
    // of failing later at its first use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
