/*
 * Binds the feedback_type_item_view layout, whose root is itself an FTextView, so there are no
 * child lookups. bind casts the root and stores it twice.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.smyy.R;
import com.app.smyy.view.widget.FTextView;

public final class FeedbackTypeItemViewBinding implements ViewBinding {
    @NonNull
    private final FTextView rootView;

    /**
     * Refers to the same object as rootView, since the layout root is this view.
     */
    @NonNull
    public final FTextView feedbackType;

    private FeedbackTypeItemViewBinding(@NonNull FTextView rootView,
            @NonNull FTextView feedbackType) {
        this.rootView = rootView;
        this.feedbackType = feedbackType;
    }

    @Override
    @NonNull
    public FTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackTypeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackTypeItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so root is the layout's FTextView rather than the parent. bind relies on
        // that cast.
        View root = inflater.inflate(R.layout.feedback_type_item_view, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackTypeItemViewBinding bind(@NonNull View rootView) {
        // Explicit null guard. Without child lookups, nothing else would fail early on a null
        // root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not an FTextView. findChildViewById is not used
        // because it would not match the root itself.
        FTextView feedbackType = (FTextView) rootView;

        return new FeedbackTypeItemViewBinding((FTextView) rootView, feedbackType);
    }
}
