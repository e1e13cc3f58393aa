/*
 * Wraps the feedback_detail_activity layout, rooted in a NestedScrollView, and exposes six
 * descendants as typed fields. The inflate overloads inflate the layout, optionally add it to a
 * parent, and hand the root to bind. bind resolves the six ids one after another. It either
 * returns a complete instance or throws a NullPointerException carrying the name of the first id
 * it could not find.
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
import com.app.smyy.view.widget.FTextView;

/**
 * All fields are final and set once in the private constructor, which only bind calls.
 */
public final class FeedbackDetailActivityBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final FTextView content;

    @NonNull
    public final FTextView feedType;

    @NonNull
    public final RecyclerView imageRv;

    @NonNull
    public final FTextView replyContent;

    @NonNull
    public final FTextView replyStatus;

    /**
     * Typed as LinearLayout, so the view carrying replyView in the layout must be a LinearLayout
     * or one of its subclasses.
     */
    @NonNull
    public final LinearLayout replyView;

    /**
     * Trusts its arguments. bind has already confirmed that each one is non-null.
     */
    private FeedbackDetailActivityBinding(@NonNull NestedScrollView rootView, @NonNull FTextView content,
            @NonNull FTextView feedType, @NonNull RecyclerView imageRv,
            @NonNull FTextView replyContent, @NonNull FTextView replyStatus,
            @NonNull LinearLayout replyView) {
        this.rootView = rootView;
        this.content = content;
        this.feedType = feedType;
        this.imageRv = imageRv;
        this.replyContent = replyContent;
        this.replyStatus = replyStatus;
        this.replyView = replyView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, leaving the caller to place getRoot in a view
        // tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so the returned view is the layout root rather than the
        // parent. bind casts that root to NestedScrollView.
        View root = inflater.inflate(R.layout.feedback_detail_activity, parent, false);
        // A true flag with a null parent cannot work here, because addView is called on parent
        // unconditionally.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast to NestedScrollView requires that the layout root has that type. Child lookups do
     * not match the root's own id.
     */
    @NonNull
    public static FeedbackDetailActivityBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view for the error message.
        int id;
        missingId: {
            id = R.id.content;
            FTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // Example: if content resolves but feedType does not, id stays at R.id.feedType and
            // the error reports that name. The checks after it never run.
            id = R.id.feedType;
            FTextView feedType = ViewBindings.findChildViewById(rootView, id);
            if (feedType == null) {
                break missingId;
            }

            id = R.id.imageRv;
            RecyclerView imageRv = ViewBindings.findChildViewById(rootView, id);
            if (imageRv == null) {
                break missingId;
            }

            id = R.id.replyContent;
            FTextView replyContent = ViewBindings.findChildViewById(rootView, id);
            if (replyContent == null) {
                break missingId;
            }

            id = R.id.replyStatus;
            FTextView replyStatus = ViewBindings.findChildViewById(rootView, id);
            if (replyStatus == null) {
                break missingId;
            }

            id = R.id.replyView;
            LinearLayout replyView = ViewBindings.findChildViewById(rootView, id);
            if (replyView == null) {
                break missingId;
            }

            return new FeedbackDetailActivityBinding((NestedScrollView) rootView, content, feedType,
                    imageRv, replyContent, replyStatus, replyView);
        }
        // Reachable only through a break, so id holds the first id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
