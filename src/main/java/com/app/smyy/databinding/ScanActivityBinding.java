/*
 * Binds scan_activity: a RelativeLayout root holding three ImageViews, an operateView
 * LinearLayout, a plain statusBar View, a SurfaceView and a ViewfinderView from the com.zxing
 * package. The inflate overloads inflate the layout and send its root to bind. bind looks up the
 * seven children in the order back, myQrcode, openAlbum, operateView, statusBar, surfaceView,
 * viewfinderView, and throws a NullPointerException naming the first id it cannot find. The
 * binding keeps only references; anything drawn on the SurfaceView or ViewfinderView, and any
 * click handling, is left to its callers.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.zxing.ViewfinderView;

public final class ScanActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView myQrcode;

  @NonNull
  public final ImageView openAlbum;

  @NonNull
  public final LinearLayout operateView;

  /**
   * Typed as View, so any view class with this id is accepted, but callers get no widget-specific
   * methods.
   */
  @NonNull
  public final View statusBar;

  /**
   * A SurfaceView shows whatever is drawn through its holder; nothing here touches it.
   */
  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final ViewfinderView viewfinderView;

  private ScanActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView myQrcode, @NonNull ImageView openAlbum,
      @NonNull LinearLayout operateView, @NonNull View statusBar,
      @NonNull SurfaceView surfaceView, @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.back = back;
    this.myQrcode = myQrcode;
    this.openAlbum = openAlbum;
    this.operateView = operateView;
    this.statusBar = statusBar;
    this.surfaceView = surfaceView;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater hands back the RelativeLayout itself; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.scan_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // If the root lacks statusBar, the four earlier lookups succeed, the last two never run, and
    // the message names statusBar.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.myQrcode;
      ImageView myQrcode = ViewBindings.findChildViewById(rootView, id);
      if (myQrcode == null) {
        break missingId;
      }

      id = R.id.openAlbum;
      ImageView openAlbum = ViewBindings.findChildViewById(rootView, id);
      if (openAlbum == null) {
        break missingId;
      }

      id = R.id.operateView;
      LinearLayout operateView = ViewBindings.findChildViewById(rootView, id);
      if (operateView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all seven lookups pass.
      return new ScanActivityBinding((RelativeLayout) rootView, back, myQrcode, openAlbum,
          operateView, statusBar, surfaceView, viewfinderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
