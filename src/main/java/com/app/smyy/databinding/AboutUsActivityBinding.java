/*
 * Binds the about_us_activity layout to typed fields. inflate builds the view tree and passes it
 * to bind, which looks up six required children by id in a fixed order and hands them to the
 * private constructor, so a returned binding holds only non-null views. bind casts the root to
 * LinearLayout, so a layout with another root type fails with ClassCastException.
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

public final class AboutUsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appIntroduce;

  @NonNull
  public final LinearLayout privacyAgreement;

  @NonNull
  public final LinearLayout servicePhone;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View servicePhoneLine;

  @NonNull
  public final LinearLayout userAgreement;

  @NonNull
  public final LinearLayout vipIntroduce;

  private AboutUsActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout appIntroduce,
      @NonNull LinearLayout privacyAgreement, @NonNull LinearLayout servicePhone,
      @NonNull View servicePhoneLine, @NonNull LinearLayout userAgreement,
      @NonNull LinearLayout vipIntroduce) {
    this.rootView = rootView;
    this.appIntroduce = appIntroduce;
    this.privacyAgreement = privacyAgreement;
    this.servicePhone = servicePhone;
    this.servicePhoneLine = servicePhoneLine;
    this.userAgreement = userAgreement;
    this.vipIntroduce = vipIntroduce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutUsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes are not turned into layout params; use the
    // other overload when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build matching layout params, and attaching is done below by
    // hand, so attachToParent true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.about_us_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutUsActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being looked up, so a break leaves the missing view's id in it. For
    // example, if servicePhone is absent, the first two lookups pass, id is R.id.servicePhone, and
    // the exception names that resource.
    missingId: {
      id = R.id.appIntroduce;
      LinearLayout appIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (appIntroduce == null) {
        break missingId;
      }

      id = R.id.privacyAgreement;
      LinearLayout privacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreement == null) {
        break missingId;
      }

      id = R.id.servicePhone;
      LinearLayout servicePhone = ViewBindings.findChildViewById(rootView, id);
      if (servicePhone == null) {
        break missingId;
      }

      id = R.id.servicePhoneLine;
      View servicePhoneLine = ViewBindings.findChildViewById(rootView, id);
      if (servicePhoneLine == null) {
        break missingId;
      }

      id = R.id.userAgreement;
      LinearLayout userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.vipIntroduce;
      LinearLayout vipIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (vipIntroduce == null) {
        break missingId;
      }

      return new AboutUsActivityBinding((LinearLayout) rootView, appIntroduce, privacyAgreement,
          servicePhone, servicePhoneLine, userAgreement, vipIntroduce);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
