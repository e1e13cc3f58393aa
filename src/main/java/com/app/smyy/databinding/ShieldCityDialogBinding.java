/*
 * Wraps shield_city_dialog, a LinearLayout containing a back layout, a backIcon image, a backText
 * label, a close image, a shieldCityCount label and a CustomViewPager. inflate passes the fresh
 * root to bind, which looks up the six IDs in field order and throws naming the first absent one.
 * Otherwise every field is set once and stays fixed, and getRoot returns the same LinearLayout.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.CustomViewPager;
import com.app.smyy.view.widget.FTextView;

public final class ShieldCityDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * back is a LinearLayout here, and backIcon and backText are looked up separately, so all three
   * IDs must exist under the root.
   */
  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final FTextView backText;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FTextView shieldCityCount;

  @NonNull
  public final CustomViewPager viewPager;

  private ShieldCityDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout back,
      @NonNull ImageView backIcon, @NonNull FTextView backText, @NonNull ImageView close,
      @NonNull FTextView shieldCityCount, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.backIcon = backIcon;
    this.backText = backText;
    this.close = close;
    this.shieldCityCount = shieldCityCount;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShieldCityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShieldCityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params at inflation only; the explicit addView below
    // performs any attachment and needs a non-null parent.
    View root = inflater.inflate(R.layout.shield_city_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShieldCityDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result breaks out with id still naming the lookup that failed.
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.backText;
      FTextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.shieldCityCount;
      FTextView shieldCityCount = ViewBindings.findChildViewById(rootView, id);
      if (shieldCityCount == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the dialog layout's root is not a LinearLayout.
      return new ShieldCityDialogBinding((LinearLayout) rootView, back, backIcon, backText, close,
          shieldCityCount, viewPager);
    }
    // For example, a layout without close passes back, backIcon and backText, so id is R.id.close
    // and shieldCityCount and viewPager are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
