/*
 * Provides typed access to the feedback_record_item_view layout, whose root is a RoundLinearLayout
 * holding four FTextView descendants. inflate produces the view and optionally adds it to a
 * parent, then bind resolves the four ids in order. bind returns an instance only if all four are
 * present and otherwise throws a NullPointerException naming the missing id.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FTextView;
import com.app.smyy.view.widget.roundLayout.RoundLinearLayout;

/**
 * Instances are immutable. The private constructor is reachable only from bind.
 */
public final class FeedbackRecordItemViewBinding implements ViewBinding {
    @NonNull
    private final RoundLinearLayout rootView;

    @NonNull
    public final FTextView content;

    @NonNull
    public final FTextView date;

    @NonNull
    public final FTextView replyStatus;

    @NonNull
    public final FTextView type;

    /**
     * Receives views that bind already checked for null.
     */
    private FeedbackRecordItemViewBinding(@NonNull RoundLinearLayout rootView,
            @NonNull FTextView content, @NonNull FTextView date, @NonNull FTextView replyStatus,
            @NonNull FTextView type) {
        this.rootView = rootView;
        this.content = content;
        this.date = date;
        this.replyStatus = replyStatus;
        this.type = type;
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackRecordItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackRecordItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes root the layout's own root. Attaching is then
        // done separately below.
        View root = inflater.inflate(R.layout.feedback_record_item_view, parent, false);
        // Requires parent to be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast to RoundLinearLayout, so a different root type throws ClassCastException.
     * Lookups search only beneath the root.
     */
    @NonNull
    public static FeedbackRecordItemViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view for the error message.
        int id;
        missingId: {
            id = R.id.content;
            FTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.date;
            FTextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            // Example: with content and date present but replyStatus absent, the break leaves id
            // at R.id.replyStatus and type is never looked up.
            id = R.id.replyStatus;
            FTextView replyStatus = ViewBindings.findChildViewById(rootView, id);
            if (replyStatus == null) {
                break missingId;
            }

            id = R.id.type;
            FTextView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            return new FeedbackRecordItemViewBinding((RoundLinearLayout) rootView, content, date,
                    replyStatus, type);
        }
        // Only reached via a break. The resource name of id becomes part of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
