/*
 * Gives typed access to the views of the private_setting_activity layout, whose root is a
 * ScrollView. The inflate overloads inflate that layout and pass its root to bind. bind looks up
 * fifteen views by ID and hands them to the private constructor. A missing view stops the lookups
 * and raises NullPointerException naming its ID.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.switchButton.SwitchButton;

public final class PrivateSettingActivityBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a ScrollView, the same type bind casts the root to.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView allCheckbox;

  @NonNull
  public final LinearLayout allView;

  @NonNull
  public final ImageView closeCheckbox;

  @NonNull
  public final LinearLayout closeView;

  @NonNull
  public final LinearLayout destroyAccount;

  @NonNull
  public final ImageView followCheckbox;

  @NonNull
  public final LinearLayout followView;

  @NonNull
  public final SwitchButton idCheckbox;

  @NonNull
  public final LinearLayout idView;

  @NonNull
  public final SwitchButton nicknameCheckbox;

  @NonNull
  public final LinearLayout nicknameView;

  @NonNull
  public final SwitchButton supportSb;

  @NonNull
  public final LinearLayout supportView;

  @NonNull
  public final SwitchButton telephoneCheckbox;

  @NonNull
  public final LinearLayout telephoneView;

  /**
   * Private, so instances come only from bind; the arguments are stored as given with no checks.
   */
  private PrivateSettingActivityBinding(@NonNull ScrollView rootView,
      @NonNull ImageView allCheckbox, @NonNull LinearLayout allView,
      @NonNull ImageView closeCheckbox, @NonNull LinearLayout closeView,
      @NonNull LinearLayout destroyAccount, @NonNull ImageView followCheckbox,
      @NonNull LinearLayout followView, @NonNull SwitchButton idCheckbox,
      @NonNull LinearLayout idView, @NonNull SwitchButton nicknameCheckbox,
      @NonNull LinearLayout nicknameView, @NonNull SwitchButton supportSb,
      @NonNull LinearLayout supportView, @NonNull SwitchButton telephoneCheckbox,
      @NonNull LinearLayout telephoneView) {
    this.rootView = rootView;
    this.allCheckbox = allCheckbox;
    this.allView = allView;
    this.closeCheckbox = closeCheckbox;
    this.closeView = closeView;
    this.destroyAccount = destroyAccount;
    this.followCheckbox = followCheckbox;
    this.followView = followView;
    this.idCheckbox = idCheckbox;
    this.idView = idView;
    this.nicknameCheckbox = nicknameCheckbox;
    this.nicknameView = nicknameView;
    this.supportSb = supportSb;
    this.supportView = supportView;
    this.telephoneCheckbox = telephoneCheckbox;
    this.telephoneView = telephoneView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivateSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivateSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching is requested, so inflate returns the
    // layout root itself rather than the parent; that root is then attached by hand and bound.
    View root = inflater.inflate(R.layout.private_setting_activity, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, each through findChildViewById, which checks the root's
   * descendants but not the root itself; a null result jumps past the return straight to the
   * throw.
   */
  @NonNull
  public static PrivateSettingActivityBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.allCheckbox;
      ImageView allCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (allCheckbox == null) {
        break missingId;
      }

      id = R.id.allView;
      LinearLayout allView = ViewBindings.findChildViewById(rootView, id);
      if (allView == null) {
        break missingId;
      }

      id = R.id.closeCheckbox;
      ImageView closeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (closeCheckbox == null) {
        break missingId;
      }

      id = R.id.closeView;
      LinearLayout closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.destroyAccount;
      LinearLayout destroyAccount = ViewBindings.findChildViewById(rootView, id);
      if (destroyAccount == null) {
        break missingId;
      }

      id = R.id.followCheckbox;
      ImageView followCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (followCheckbox == null) {
        break missingId;
      }

      id = R.id.followView;
      LinearLayout followView = ViewBindings.findChildViewById(rootView, id);
      if (followView == null) {
        break missingId;
      }

      id = R.id.idCheckbox;
      SwitchButton idCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (idCheckbox == null) {
        break missingId;
      }

      id = R.id.idView;
      LinearLayout idView = ViewBindings.findChildViewById(rootView, id);
      if (idView == null) {
        break missingId;
      }

      id = R.id.nicknameCheckbox;
      SwitchButton nicknameCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (nicknameCheckbox == null) {
        break missingId;
      }

      id = R.id.nicknameView;
      LinearLayout nicknameView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameView == null) {
        break missingId;
      }

      id = R.id.supportSb;
      SwitchButton supportSb = ViewBindings.findChildViewById(rootView, id);
      if (supportSb == null) {
        break missingId;
      }

      id = R.id.supportView;
      LinearLayout supportView = ViewBindings.findChildViewById(rootView, id);
      if (supportView == null) {
        break missingId;
      }

      id = R.id.telephoneCheckbox;
      SwitchButton telephoneCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (telephoneCheckbox == null) {
        break missingId;
      }

      id = R.id.telephoneView;
      LinearLayout telephoneView = ViewBindings.findChildViewById(rootView, id);
      if (telephoneView == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ScrollView.
      return new PrivateSettingActivityBinding((ScrollView) rootView, allCheckbox, allView,
          closeCheckbox, closeView, destroyAccount, followCheckbox, followView, idCheckbox, idView,
          nicknameCheckbox, nicknameView, supportSb, supportView, telephoneCheckbox, telephoneView);
    }
    // For example, if allCheckbox and allView are found but closeCheckbox is not, id holds
    // R.id.closeCheckbox and the message ends with its resource name; the later views are never
    // looked up, so only this first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
