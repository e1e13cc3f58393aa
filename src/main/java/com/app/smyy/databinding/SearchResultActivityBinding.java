/*
 * Wraps search_result_activity: a back image, a keyword label, a keywordView layout, a
 * MagicIndicator and a ViewPager2, all under a LinearLayout root. inflate hands the new root to
 * bind, which finds each of the five children by ID in declaration order and throws on the first
 * missing one, naming its resource. Success yields a binding whose fields never change.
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
import androidx.viewpager2.widget.ViewPager2;

import com.app.smyy.R;
import com.app.smyy.view.widget.FTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class SearchResultActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind casts the inflated root to that type, so the
   * layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FTextView keyword;

  @NonNull
  public final LinearLayout keywordView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  private SearchResultActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull FTextView keyword, @NonNull LinearLayout keywordView,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.keyword = keyword;
    this.keywordView = keywordView;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the binding decides attachment itself, while the parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.search_result_activity, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: a break skips the constructor call and lands on the error path with id naming
    // the failed lookup.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.keyword;
      FTextView keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.keywordView;
      LinearLayout keywordView = ViewBindings.findChildViewById(rootView, id);
      if (keywordView == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new SearchResultActivityBinding((LinearLayout) rootView, back, keyword, keywordView,
          magicIndicator, viewPager);
    }
    // For example, if magicIndicator is missing, then back, keyword and keywordView were found, id
    // equals R.id.magicIndicator, and viewPager is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
