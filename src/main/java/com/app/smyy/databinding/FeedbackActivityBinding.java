/*
 * Builds a typed view holder for the feedback_activity layout, whose root is a NestedScrollView,
 * and exposes seven of its descendants as final fields. Both inflate overloads end in bind. bind
 * looks up each child by id in a fixed order and creates the instance only when every lookup
 * succeeds. If any lookup fails, bind throws a NullPointerException that names the absent id, so
 * callers holding an instance can read every field without null checks.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FEditText;
import com.app.smyy.view.widget.FTextView;
import com.app.smyy.view.widget.flowlayout.TagFlowLayout;

/**
 * The constructor is private, so instances come only from bind. Each field is assigned once and
 * never changes.
 */
public final class FeedbackActivityBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot. It is the same view object that was passed to
     * bind.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final FEditText content;

    @NonNull
    public final FTextView contentLength;

    @NonNull
    public final FTextView contentTitle;

    @NonNull
    public final TagFlowLayout feedbackTypeTfl;

    @NonNull
    public final FTextView feedbackTypeTitle;

    @NonNull
    public final RecyclerView imageRv;

    @NonNull
    public final FTextView submit;

    /**
     * Stores the views that bind already resolved. No checks happen here because bind never passes
     * a null.
     */
    private FeedbackActivityBinding(@NonNull NestedScrollView rootView, @NonNull FEditText content,
            @NonNull FTextView contentLength, @NonNull FTextView contentTitle,
            @NonNull TagFlowLayout feedbackTypeTfl, @NonNull FTextView feedbackTypeTitle,
            @NonNull RecyclerView imageRv, @NonNull FTextView submit) {
        this.rootView = rootView;
        this.content = content;
        this.contentLength = contentLength;
        this.contentTitle = contentTitle;
        this.feedbackTypeTfl = feedbackTypeTfl;
        this.feedbackTypeTitle = feedbackTypeTitle;
        this.imageRv = imageRv;
        this.submit = submit;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflated root gets no layout params from a container and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false. The parent only supplies layout params here.
        // LayoutInflater would return the parent instead of the layout root if attaching were done
        // at this step, and bind needs the layout root to cast it.
        View root = inflater.inflate(R.layout.feedback_activity, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast to NestedScrollView means a root of any other type ends in ClassCastException.
     * ViewBindings.findChildViewById searches below the root, not the root itself.
     */
    @NonNull
    public static FeedbackActivityBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view for the error message.
        int id;
        missingId: {
            id = R.id.content;
            FEditText content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // Example: if content is found but contentLength is not, id stays at
            // R.id.contentLength and the exception message names that id.
            id = R.id.contentLength;
            FTextView contentLength = ViewBindings.findChildViewById(rootView, id);
            if (contentLength == null) {
                break missingId;
            }

            id = R.id.contentTitle;
            FTextView contentTitle = ViewBindings.findChildViewById(rootView, id);
            if (contentTitle == null) {
                break missingId;
            }

            id = R.id.feedbackTypeTfl;
            TagFlowLayout feedbackTypeTfl = ViewBindings.findChildViewById(rootView, id);
            if (feedbackTypeTfl == null) {
                break missingId;
            }

            id = R.id.feedbackTypeTitle;
            FTextView feedbackTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (feedbackTypeTitle == null) {
                break missingId;
            }

            id = R.id.imageRv;
            RecyclerView imageRv = ViewBindings.findChildViewById(rootView, id);
            if (imageRv == null) {
                break missingId;
            }

            id = R.id.submit;
            FTextView submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null views.
            return new FeedbackActivityBinding((NestedScrollView) rootView, content, contentLength,
                    contentTitle, feedbackTypeTfl, feedbackTypeTitle, imageRv, submit);
        }
        // Reached only through a break. getResourceName turns the int id into its readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
