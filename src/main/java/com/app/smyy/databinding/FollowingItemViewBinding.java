/*
 * Provides typed fields for the following_item_view layout, whose LinearLayout root holds an
 * avatar, three image views and two text views. inflate hands the inflated root to bind. bind
 * resolves each child id in order but takes itemView straight from the root. Any missing child
 * stops bind with a NullPointerException naming that id, so a returned instance has every field
 * set.
 */
package com.app.smyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smyy.R;
import com.app.smyy.view.widget.FTextView;
import com.app.smyy.view.widget.roundImage.RoundedImageView;

/**
 * Instances are created only inside bind and never change afterwards.
 */
public final class FollowingItemViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundedImageView avatar;

    @NonNull
    public final ImageView cancel;

    /**
     * The same object as rootView and getRoot, not a separate child.
     */
    @NonNull
    public final LinearLayout itemView;

    @NonNull
    public final FTextView nickname;

    @NonNull
    public final FTextView signature;

    @NonNull
    public final ImageView verifyType;

    @NonNull
    public final ImageView vipIcon;

    /**
     * bind has already checked every argument for null.
     */
    private FollowingItemViewBinding(@NonNull LinearLayout rootView,
            @NonNull RoundedImageView avatar, @NonNull ImageView cancel,
            @NonNull LinearLayout itemView, @NonNull FTextView nickname,
            @NonNull FTextView signature, @NonNull ImageView verifyType,
            @NonNull ImageView vipIcon) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.cancel = cancel;
        this.itemView = itemView;
        this.nickname = nickname;
        this.signature = signature;
        this.verifyType = verifyType;
        this.vipIcon = vipIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FollowingItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the item root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FollowingItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false, which makes root the item's LinearLayout rather than the parent. bind
        // needs that for its casts.
        View root = inflater.inflate(R.layout.following_item_view, parent, false);
        // When attachToParent is true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casting the root to LinearLayout fails with ClassCastException for any other root type.
     */
    @NonNull
    public static FollowingItemViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view for the error message.
        int id;
        missingId: {
            id = R.id.avatar;
            RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.cancel;
            ImageView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            // Taken from the root by cast rather than looked up, because findChildViewById
            // searches only descendants and would not return the root's own view. No null check is
            // needed here.
            LinearLayout itemView = (LinearLayout) rootView;

            // Example: if avatar and cancel resolve but nickname is missing, id becomes
            // R.id.nickname before the break and that name is reported.
            id = R.id.nickname;
            FTextView nickname = ViewBindings.findChildViewById(rootView, id);
            if (nickname == null) {
                break missingId;
            }

            id = R.id.signature;
            FTextView signature = ViewBindings.findChildViewById(rootView, id);
            if (signature == null) {
                break missingId;
            }

            id = R.id.verifyType;
            ImageView verifyType = ViewBindings.findChildViewById(rootView, id);
            if (verifyType == null) {
                break missingId;
            }

            id = R.id.vipIcon;
            ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
            if (vipIcon == null) {
                break missingId;
            }

            // rootView and itemView are passed as the same view.
            return new FollowingItemViewBinding((LinearLayout) rootView, avatar, cancel, itemView,
                    nickname, signature, verifyType, vipIcon);
        }
        // Only reached through a break, so id names the first child that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
