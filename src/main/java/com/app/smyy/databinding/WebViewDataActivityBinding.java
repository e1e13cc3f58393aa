/*
 * Gives typed access to the web_view_data_activity layout: a RelativeLayout root holding a
 * ProgressBar, a title text view and a WebView. The inflate overloads produce the root and pass it
 * to bind. bind resolves progress, title and web_view in that order and builds the binding only if
 * all three are present, otherwise it throws a NullPointerException with the missing resource
 * name.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FTextView;

public final class WebViewDataActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FTextView title;

  @NonNull
  public final WebView webView;

  private WebViewDataActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progress, @NonNull FTextView title, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progress = progress;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewDataActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewDataActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. Attaching through addView is
    // optional and needs a non-null parent.
    View root = inflater.inflate(R.layout.web_view_data_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewDataActivityBinding bind(@NonNull View rootView) {
    int id;
    // Missing views are reported in lookup order. If both title and web_view are absent, the
    // message names title.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      FTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The id is named web_view while the field is webView, so failures for this view show
      // web_view.
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after all three lookups succeed, and a root of
      // another type throws ClassCastException.
      return new WebViewDataActivityBinding((RelativeLayout) rootView, progress, title, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
