/*
 * Shows a bottom sheet describing a group: its owner's avatar and display name, plus the group
 * title and memo. build returns early while a sheet from this class is still showing, so repeated
 * calls do not stack copies.
 */
package com.app.smyy.view.dialog;

import android.app.Activity;
import android.view.ViewGroup;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.Group;
import com.app.smyy.databinding.TopicConversationInfoDialogBinding;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.widget.dialog.ApplicationDialog;
import com.bumptech.glide.Glide;

public class TopicConversationInfoDialog {

    /**
     * Kept across calls so build can tell whether an earlier sheet is still on screen.
     */
    private static ApplicationDialog dialog;

    /**
     * group and its user must be non-null, since every displayed field is read from them without
     * checks.
     */
    public static void build(Activity activity, Group group){
        if (dialog!=null&&dialog.isShowing()){
            return;
        }
        TopicConversationInfoDialogBinding dialogBinding = TopicConversationInfoDialogBinding.inflate(activity.getLayoutInflater());
        // Glide is bound to the application context from App.getApp rather than to the activity,
        // with the default avatar placeholder shown until the image loads.
        Glide.with(App.getApp()).load(group.getUser().getuHeadimg()).placeholder(R.mipmap.ic_avatar_default_holder).into(dialogBinding.avatar);
        dialogBinding.nickname.setText(UserUtils.getInstance().getFriendRemarkByUserId(group.getUser().getuId(),group.getUser().getuNickname()));
        dialogBinding.title.setText(group.getgTitle());
        dialogBinding.desc.setText(group.getgMemo());
        dialog = new ApplicationDialog.Builder(activity)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentView(dialogBinding.getRoot())
                .fromBottom(true)
                .show();
    }
}
