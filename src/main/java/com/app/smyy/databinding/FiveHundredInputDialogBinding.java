/*
 * Wraps the five_hundred_input_dialog layout, a RoundLinearLayout root holding one FEditText and
 * four FTextView descendants. The inflate overloads produce the view and pass it to bind. bind
 * checks the five ids in a fixed order and builds the instance only when all are found. The first
 * missing id aborts bind with a NullPointerException whose message names it.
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
import com.app.smyy.view.widget.FEditText;
import com.app.smyy.view.widget.FTextView;
import com.app.smyy.view.widget.roundLayout.RoundLinearLayout;

/**
 * Immutable holder. The constructor is private and called only after bind has verified every view.
 */
public final class FiveHundredInputDialogBinding implements ViewBinding {
    @NonNull
    private final RoundLinearLayout rootView;

    @NonNull
    public final FTextView cancel;

    @NonNull
    public final FTextView confirm;

    /**
     * The only editable view in this binding. It is typed as FEditText, unlike the FTextView
     * fields around it.
     */
    @NonNull
    public final FEditText content;

    @NonNull
    public final FTextView length;

    @NonNull
    public final FTextView title;

    /**
     * Arguments arrive already non-null from bind.
     */
    private FiveHundredInputDialogBinding(@NonNull RoundLinearLayout rootView,
            @NonNull FTextView cancel, @NonNull FTextView confirm, @NonNull FEditText content,
            @NonNull FTextView length, @NonNull FTextView title) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.confirm = confirm;
        this.content = content;
        this.length = length;
        this.title = title;
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FiveHundredInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned detached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FiveHundredInputDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so root is the RoundLinearLayout that bind casts, not the
        // parent.
        View root = inflater.inflate(R.layout.five_hundred_input_dialog, parent, false);
        // A true flag with a null parent reaches addView on null, so callers must pair true with a
        // real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a RoundLinearLayout or the cast throws ClassCastException. Lookups skip the
     * root's own id.
     */
    @NonNull
    public static FiveHundredInputDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view for the error message.
        int id;
        missingId: {
            id = R.id.cancel;
            FTextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.confirm;
            FTextView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            // Example: when cancel and confirm are found but content is not, id remains
            // R.id.content and that name appears in the message.
            id = R.id.content;
            FEditText content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.length;
            FTextView length = ViewBindings.findChildViewById(rootView, id);
            if (length == null) {
                break missingId;
            }

            id = R.id.title;
            FTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded.
            return new FiveHundredInputDialogBinding((RoundLinearLayout) rootView, cancel, confirm,
                    content, length, title);
        }
        // Reached only via a break, with id set to the first lookup that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
