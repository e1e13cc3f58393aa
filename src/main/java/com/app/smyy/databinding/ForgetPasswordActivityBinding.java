/*
 * Binds the forget_password_activity layout, a LinearLayout root with seven typed descendants:
 * four FEditText inputs, two FTextView labels or buttons, and one FCheckBox. The inflate overloads
 * create the view and optionally add it to a parent, then call bind. bind resolves the ids one by
 * one and builds the instance only when all seven are present. Otherwise it throws a
 * NullPointerException that names the first missing id, so fields on a returned instance are never
 * null.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FCheckBox;
import com.app.smyy.view.widget.FEditText;
import com.app.smyy.view.widget.FTextView;

/**
 * Fields are final and assigned once. The private constructor is called only from bind.
 */
public final class ForgetPasswordActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FTextView confirm;

    /**
     * Typed as FCheckBox, unlike the text fields beside it, so the layout view with this id must
     * be of that type.
     */
    @NonNull
    public final FCheckBox getCode;

    @NonNull
    public final FEditText password;

    @NonNull
    public final FEditText passwordRepeat;

    @NonNull
    public final FEditText telephone;

    @NonNull
    public final FTextView title;

    @NonNull
    public final FEditText verifyCode;

    /**
     * Stores the views without checks, because bind only calls this after every lookup succeeded.
     */
    private ForgetPasswordActivityBinding(@NonNull LinearLayout rootView,
            @NonNull FTextView confirm, @NonNull FCheckBox getCode, @NonNull FEditText password,
            @NonNull FEditText passwordRepeat, @NonNull FEditText telephone,
            @NonNull FTextView title, @NonNull FEditText verifyCode) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.getCode = getCode;
        this.password = password;
        this.passwordRepeat = passwordRepeat;
        this.telephone = telephone;
        this.title = title;
        this.verifyCode = verifyCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ForgetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent leaves the root detached and without layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForgetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so root is the LinearLayout layout root, which bind then casts.
        View root = inflater.inflate(R.layout.forget_password_activity, parent, false);
        // Requires a non-null parent when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout, or the cast throws ClassCastException. The root's own id is
     * never matched by these lookups.
     */
    @NonNull
    public static ForgetPasswordActivityBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view for the error message.
        int id;
        missingId: {
            id = R.id.confirm;
            FTextView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.getCode;
            FCheckBox getCode = ViewBindings.findChildViewById(rootView, id);
            if (getCode == null) {
                break missingId;
            }

            // Example: with confirm and getCode found but password missing, id stays at
            // R.id.password and the four later lookups are skipped.
            id = R.id.password;
            FEditText password = ViewBindings.findChildViewById(rootView, id);
            if (password == null) {
                break missingId;
            }

            id = R.id.passwordRepeat;
            FEditText passwordRepeat = ViewBindings.findChildViewById(rootView, id);
            if (passwordRepeat == null) {
                break missingId;
            }

            id = R.id.telephone;
            FEditText telephone = ViewBindings.findChildViewById(rootView, id);
            if (telephone == null) {
                break missingId;
            }

            id = R.id.title;
            FTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.verifyCode;
            FEditText verifyCode = ViewBindings.findChildViewById(rootView, id);
            if (verifyCode == null) {
                break missingId;
            }

            // Reached only after all seven views were found.
            return new ForgetPasswordActivityBinding((LinearLayout) rootView, confirm, getCode,
                    password, passwordRepeat, telephone, title, verifyCode);
        }
        // Reached via a break, with id holding the first id that resolved to null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
