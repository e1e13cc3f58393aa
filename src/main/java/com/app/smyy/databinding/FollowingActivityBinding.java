/*
 * Binds the following_activity layout, a LinearLayout root with three typed descendants: a
 * RecyclerView, an FEditText and an FSwipeRefreshLayout. inflate produces and optionally attaches
 * the view, then bind resolves the three ids in order. bind either returns the full binding or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FEditText;
import com.app.smyy.view.widget.FSwipeRefreshLayout;

/**
 * Fields are final. The private constructor is used only by bind.
 */
public final class FollowingActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView followRv;

    @NonNull
    public final FEditText keyword;

    @NonNull
    public final FSwipeRefreshLayout refreshLayout;

    /**
     * Receives only views that bind confirmed to be non-null.
     */
    private FollowingActivityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView followRv,
            @NonNull FEditText keyword, @NonNull FSwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.followRv = followRv;
        this.keyword = keyword;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FollowingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FollowingActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is the LinearLayout root that bind casts.
        View root = inflater.inflate(R.layout.following_activity, parent, false);
        // Calls addView on parent directly, so attachToParent set to true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast to LinearLayout. ViewBindings.findChildViewById looks only below the root.
     */
    @NonNull
    public static FollowingActivityBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view for the error message.
        int id;
        missingId: {
            id = R.id.followRv;
            RecyclerView followRv = ViewBindings.findChildViewById(rootView, id);
            if (followRv == null) {
                break missingId;
            }

            // Example: if followRv exists but keyword does not, id is left at R.id.keyword and
            // refreshLayout is never checked.
            id = R.id.keyword;
            FEditText keyword = ViewBindings.findChildViewById(rootView, id);
            if (keyword == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            FSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            return new FollowingActivityBinding((LinearLayout) rootView, followRv, keyword,
                    refreshLayout);
        }
        // Only reached through a break. id holds the first unresolved view id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
