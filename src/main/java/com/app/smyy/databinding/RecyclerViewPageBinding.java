/*
 * Binds recycler_view_page, a FrameLayout root containing a RecyclerView. frameLayout is not
 * looked up by id: bind takes it to be the root itself, so only the RecyclerView can be reported
 * missing. inflate always ends in bind, and callers get the root from getRoot or from frameLayout.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;

public final class RecyclerViewPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, since bind stores the cast root in both fields.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private RecyclerViewPageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the FrameLayout root itself comes back; a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.recycler_view_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewPageBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // The cast throws ClassCastException if the root is not a FrameLayout, before the
      // RecyclerView lookup runs.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView is cast again here; both FrameLayout arguments refer to one view.
      return new RecyclerViewPageBinding((FrameLayout) rootView, frameLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
