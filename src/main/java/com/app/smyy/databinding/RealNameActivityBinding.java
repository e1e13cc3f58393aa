/*
 * Binds real_name_activity, whose root is a NestedScrollView, to eighteen typed child references.
 * These are FEditText input fields, FTextView labels and a confirm control, two RoundedImageView
 * slots, a RecyclerView and several LinearLayout containers. Both inflate overloads inflate the
 * layout and route the root through bind, which performs one lookup per child in a fixed order.
 * The constructor is private and bind either returns a fully populated instance or throws, so code
 * holding an instance can use any field without a null check. The binding only stores references;
 * text, images, adapters and visibility are left to its callers.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FEditText;
import com.app.smyy.view.widget.FTextView;
import com.app.smyy.view.widget.roundImage.RoundedImageView;

public final class RealNameActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout businessInputView;

  @NonNull
  public final LinearLayout businessLicenseView;

  @NonNull
  public final FEditText businessName;

  @NonNull
  public final FTextView businessNameTitle;

  /**
   * confirm is an FTextView like the labels; any click handling is attached by callers, not here.
   */
  @NonNull
  public final FTextView confirm;

  @NonNull
  public final RoundedImageView idCard1;

  @NonNull
  public final RoundedImageView idCard2;

  @NonNull
  public final FEditText idCardNumber;

  @NonNull
  public final FTextView idCardNumberTitle;

  @NonNull
  public final LinearLayout idCardView;

  /**
   * Held as a plain RecyclerView; nothing here sets its adapter, so it shows no items until a
   * caller attaches one.
   */
  @NonNull
  public final RecyclerView licenseImageRv;

  @NonNull
  public final FEditText rcnCode;

  @NonNull
  public final FEditText realName;

  @NonNull
  public final FTextView realNameTitle;

  @NonNull
  public final FTextView remark;

  @NonNull
  public final LinearLayout remarkView;

  @NonNull
  public final LinearLayout verifyResultView;

  @NonNull
  public final FTextView verityDate;

  /**
   * Takes the root plus the eighteen children in the same order as the fields; only bind calls it,
   * after every lookup has succeeded.
   */
  private RealNameActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout businessInputView, @NonNull LinearLayout businessLicenseView,
      @NonNull FEditText businessName, @NonNull FTextView businessNameTitle,
      @NonNull FTextView confirm, @NonNull RoundedImageView idCard1,
      @NonNull RoundedImageView idCard2, @NonNull FEditText idCardNumber,
      @NonNull FTextView idCardNumberTitle, @NonNull LinearLayout idCardView,
      @NonNull RecyclerView licenseImageRv, @NonNull FEditText rcnCode, @NonNull FEditText realName,
      @NonNull FTextView realNameTitle, @NonNull FTextView remark,
      @NonNull LinearLayout remarkView, @NonNull LinearLayout verifyResultView,
      @NonNull FTextView verityDate) {
    this.rootView = rootView;
    this.businessInputView = businessInputView;
    this.businessLicenseView = businessLicenseView;
    this.businessName = businessName;
    this.businessNameTitle = businessNameTitle;
    this.confirm = confirm;
    this.idCard1 = idCard1;
    this.idCard2 = idCard2;
    this.idCardNumber = idCardNumber;
    this.idCardNumberTitle = idCardNumberTitle;
    this.idCardView = idCardView;
    this.licenseImageRv = licenseImageRv;
    this.rcnCode = rcnCode;
    this.realName = realName;
    this.realNameTitle = realNameTitle;
    this.remark = remark;
    this.remarkView = remarkView;
    this.verifyResultView = verifyResultView;
    this.verityDate = verityDate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RealNameActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealNameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the NestedScrollView itself; attaching,
    // when requested, is done by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.real_name_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealNameActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // Each lookup overwrites id before searching, so when the block is left, id holds the first
    // absent child. Example: if idCard2 and remark are both missing, the search stops at idCard2,
    // remark is never looked up, and the message names idCard2.
    missingId: {
      id = R.id.businessInputView;
      LinearLayout businessInputView = ViewBindings.findChildViewById(rootView, id);
      if (businessInputView == null) {
        break missingId;
      }

      id = R.id.businessLicenseView;
      LinearLayout businessLicenseView = ViewBindings.findChildViewById(rootView, id);
      if (businessLicenseView == null) {
        break missingId;
      }

      id = R.id.businessName;
      FEditText businessName = ViewBindings.findChildViewById(rootView, id);
      if (businessName == null) {
        break missingId;
      }

      id = R.id.businessNameTitle;
      FTextView businessNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (businessNameTitle == null) {
        break missingId;
      }

      id = R.id.confirm;
      FTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.idCard1;
      RoundedImageView idCard1 = ViewBindings.findChildViewById(rootView, id);
      if (idCard1 == null) {
        break missingId;
      }

      id = R.id.idCard2;
      RoundedImageView idCard2 = ViewBindings.findChildViewById(rootView, id);
      if (idCard2 == null) {
        break missingId;
      }

      id = R.id.idCardNumber;
      FEditText idCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (idCardNumber == null) {
        break missingId;
      }

      id = R.id.idCardNumberTitle;
      FTextView idCardNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (idCardNumberTitle == null) {
        break missingId;
      }

      id = R.id.idCardView;
      LinearLayout idCardView = ViewBindings.findChildViewById(rootView, id);
      if (idCardView == null) {
        break missingId;
      }

      id = R.id.licenseImageRv;
      RecyclerView licenseImageRv = ViewBindings.findChildViewById(rootView, id);
      if (licenseImageRv == null) {
        break missingId;
      }

      id = R.id.rcnCode;
      FEditText rcnCode = ViewBindings.findChildViewById(rootView, id);
      if (rcnCode == null) {
        break missingId;
      }

      id = R.id.realName;
      FEditText realName = ViewBindings.findChildViewById(rootView, id);
      if (realName == null) {
        break missingId;
      }

      id = R.id.realNameTitle;
      FTextView realNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (realNameTitle == null) {
        break missingId;
      }

      id = R.id.remark;
      FTextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.remarkView;
      LinearLayout remarkView = ViewBindings.findChildViewById(rootView, id);
      if (remarkView == null) {
        break missingId;
      }

      id = R.id.verifyResultView;
      LinearLayout verifyResultView = ViewBindings.findChildViewById(rootView, id);
      if (verifyResultView == null) {
        break missingId;
      }

      id = R.id.verityDate;
      FTextView verityDate = ViewBindings.findChildViewById(rootView, id);
      if (verityDate == null) {
        break missingId;
      }

      // The NestedScrollView cast runs only after all eighteen lookups pass, so a wrong root type
      // shows up as ClassCastException only when every child is present.
      return new RealNameActivityBinding((NestedScrollView) rootView, businessInputView,
          businessLicenseView, businessName, businessNameTitle, confirm, idCard1, idCard2,
          idCardNumber, idCardNumberTitle, idCardView, licenseImageRv, rcnCode, realName,
          realNameTitle, remark, remarkView, verifyResultView, verityDate);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
