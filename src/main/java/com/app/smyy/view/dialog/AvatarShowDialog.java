/*
 * Shows a user's avatar enlarged in a 250dp square dialog, loading the image into the layout's
 * root view with a placeholder while it loads.
 */
package com.app.smyy.view.dialog;

import android.app.Activity;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.databinding.AvatarShowDialogBinding;
import com.app.smyy.view.widget.dialog.ApplicationDialog;
import com.bumptech.glide.Glide;

public class AvatarShowDialog {

    public static void build(Activity activity, String avatar) {

        AvatarShowDialogBinding dialogBinding = AvatarShowDialogBinding.inflate(activity.getLayoutInflater());
        // Glide is bound to the application rather than the activity, so the load does not follow
        // this activity's lifecycle; into() needs the root to be an image view.
        Glide.with(App.getApp())
                .load(avatar)
                .placeholder(R.mipmap.ic_avatar_default_holder)
                .into(dialogBinding.getRoot());

        new ApplicationDialog.Builder(activity, R.style.avatar_dialog)
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight(((int) activity.getResources().getDimension(R.dimen.dp_250)), ((int) activity.getResources().getDimension(R.dimen.dp_250)))
                .show();
    }
}
