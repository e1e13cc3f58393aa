/*
 * Wraps setting_activity, whose root is a ScrollView holding ten named children: six LinearLayout
 * views and four FTextView labels. Both inflate paths end in bind, which looks up the ten IDs in
 * field order and throws naming the first one absent; otherwise it builds a binding whose fields
 * are all final. getRoot returns the ScrollView, so the layout root must be that type for bind's
 * cast to hold.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FTextView;

public final class SettingActivityBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot narrows its return type to ScrollView rather than a plain
   * View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout aboutUs;

  @NonNull
  public final FTextView cacheSize;

  @NonNull
  public final LinearLayout clearCache;

  @NonNull
  public final FTextView logout;

  @NonNull
  public final LinearLayout privateSetting;

  @NonNull
  public final FTextView telephone;

  @NonNull
  public final LinearLayout telephoneView;

  @NonNull
  public final LinearLayout updatePassword;

  @NonNull
  public final FTextView wechatStatus;

  @NonNull
  public final LinearLayout wechatView;

  private SettingActivityBinding(@NonNull ScrollView rootView, @NonNull LinearLayout aboutUs,
      @NonNull FTextView cacheSize, @NonNull LinearLayout clearCache, @NonNull FTextView logout,
      @NonNull LinearLayout privateSetting, @NonNull FTextView telephone,
      @NonNull LinearLayout telephoneView, @NonNull LinearLayout updatePassword,
      @NonNull FTextView wechatStatus, @NonNull LinearLayout wechatView) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.cacheSize = cacheSize;
    this.clearCache = clearCache;
    this.logout = logout;
    this.privateSetting = privateSetting;
    this.telephone = telephone;
    this.telephoneView = telephoneView;
    this.updatePassword = updatePassword;
    this.wechatStatus = wechatStatus;
    this.wechatView = wechatView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params during inflation; attachment happens below and requires
    // parent to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any failed lookup lands after this block with id holding the ID that failed.
    missingId: {
      id = R.id.aboutUs;
      LinearLayout aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.cacheSize;
      FTextView cacheSize = ViewBindings.findChildViewById(rootView, id);
      if (cacheSize == null) {
        break missingId;
      }

      id = R.id.clearCache;
      LinearLayout clearCache = ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.logout;
      FTextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.privateSetting;
      LinearLayout privateSetting = ViewBindings.findChildViewById(rootView, id);
      if (privateSetting == null) {
        break missingId;
      }

      // telephone and telephoneView are distinct IDs and both must be present; a layout with only
      // one of them fails at that lookup.
      id = R.id.telephone;
      FTextView telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      id = R.id.telephoneView;
      LinearLayout telephoneView = ViewBindings.findChildViewById(rootView, id);
      if (telephoneView == null) {
        break missingId;
      }

      id = R.id.updatePassword;
      LinearLayout updatePassword = ViewBindings.findChildViewById(rootView, id);
      if (updatePassword == null) {
        break missingId;
      }

      id = R.id.wechatStatus;
      FTextView wechatStatus = ViewBindings.findChildViewById(rootView, id);
      if (wechatStatus == null) {
        break missingId;
      }

      id = R.id.wechatView;
      LinearLayout wechatView = ViewBindings.findChildViewById(rootView, id);
      if (wechatView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; a root that is not a ScrollView throws
      // ClassCastException at this cast.
      return new SettingActivityBinding((ScrollView) rootView, aboutUs, cacheSize, clearCache,
          logout, privateSetting, telephone, telephoneView, updatePassword, wechatStatus,
          wechatView);
    }
    // For example, if updatePassword is missing, the seven earlier lookups succeeded, id is
    // R.id.updatePassword, and wechatStatus and wechatView are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
