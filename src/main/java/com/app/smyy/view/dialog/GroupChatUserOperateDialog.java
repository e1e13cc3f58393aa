/*
 * Shows a bottom sheet of actions on a chat-room user, choosing which actions to offer from a
 * FriendRelation and whether that user's main page is already open. Each menu entry is a label
 * plus an icon, added in a fixed order to a five-column grid. A tap closes the sheet, then finds
 * the action by matching the tapped entry's label string. Opening the main page is handled here;
 * every other action goes to the caller's OnOperateClickListener. The static dialog field is
 * shared, so it always holds the sheet built most recently.
 */
package com.app.smyy.view.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.app.smyy.R;
import com.app.smyy.bean.FriendRelation;
import com.app.smyy.bean.UserOperateMenu;
import com.app.smyy.databinding.GroupChatUserOperateDialogBinding;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.view.activity.PersonalMainPageActivity;
import com.app.smyy.view.adapter.WorldConversationUserOperateAdapter;
import com.app.smyy.view.widget.dialog.ApplicationDialog;
import com.app.smyy.view.widget.itemDecoration.GridSpaceItemDecoration;

/**
 * @Description 世界聊天室用户操作弹窗
 */
public class GroupChatUserOperateDialog {

    /**
     * Holds the sheet from the latest build call; the close button and item taps dismiss whatever
     * this field holds when they run.
     */
    private static ApplicationDialog dialog;

    /**
     * Each toggle pair (follow or unfollow, shield or unshield) reports through one callback, so
     * the implementer must check the current relation to know which way to go.
     */
    public interface OnOperateClickListener {

        void onAddFriendClick();

        void onSendMessageClick();

        void onFollowClick();

        void onShieldClick();

        void onReportClick();
    }

    /**
     * Builds and shows the sheet at once; userId is used only for the main-page entry, and the
     * relation flags are read once here, so the menu does not change while the sheet is open.
     */
    public static void build(Activity activity, int userId, FriendRelation friendRelation, boolean isMainPageShowing, OnOperateClickListener onOperateClickListener) {
        GroupChatUserOperateDialogBinding dialogBinding = GroupChatUserOperateDialogBinding.inflate(activity.getLayoutInflater());

        dialogBinding.close.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                dialog.dismiss();
            }
        });

        // Five columns, so up to five entries fit in one row; for example main page, add friend,
        // private message, follow, shield and report make six entries, giving rows of five and
        // one.
        dialogBinding.operateRv.setLayoutManager(new GridLayoutManager(activity, 5));
        WorldConversationUserOperateAdapter operateAdapter = new WorldConversationUserOperateAdapter();

        // The main-page entry is left out when that page is already showing, so it cannot be
        // opened again on top of itself.
        if (!isMainPageShowing) {
            operateAdapter.addData(new UserOperateMenu(R.mipmap.ic_user_opereate_user_main, "查看主页"));
        }
        // A friend (isFriend == 1) gets a single send-message entry; anyone else gets add-friend,
        // plus a private-message entry only when isTalk == 1.
        if (friendRelation.getIsFriend() == 1) {
            operateAdapter.addData(new UserOperateMenu(R.mipmap.ic_user_opereate_send_message, "发消息"));
        } else {
            operateAdapter.addData(new UserOperateMenu(R.mipmap.ic_user_opereate_add_friend, "添加好友"));
            if (friendRelation.getIsTalk() == 1) {
                operateAdapter.addData(new UserOperateMenu(R.mipmap.ic_user_opereate_send_letter, "发私信"));
            }
        }
        // Only one label of the pair is shown; for example isWatch == 1 shows the unfollow label,
        // while any other value shows the follow label.
        if (friendRelation.getIsWatch() == 1) {
            operateAdapter.addData(new UserOperateMenu(R.mipmap.ic_user_opereate_follow_cancel, "取消关注"));
        } else {
            operateAdapter.addData(new UserOperateMenu(R.mipmap.ic_user_opereate_follow_ta, "关注TA"));
        }
        if (friendRelation.getIsBlack() == 1) {
            operateAdapter.addData(new UserOperateMenu(R.mipmap.ic_user_opereate_shield_off, "解除屏蔽"));
        } else {
            operateAdapter.addData(new UserOperateMenu(R.mipmap.ic_user_opereate_shield, "屏蔽TA"));
        }
        // Report is always last and is offered whatever the relation is.
        operateAdapter.addData(new UserOperateMenu(R.mipmap.ic_user_opereate_report, "举报"));
        operateAdapter.setOnItemClickListener((adapter, view, position) -> {
            dialog.dismiss();
            // The switch compares the label text, so every label passed to addData above must
            // match its case string exactly; a label with no matching case just closes the sheet.
            switch (operateAdapter.getData().get(position).getName()) {
                case "查看主页":
                    PersonalMainPageActivity.goIntent(activity, userId);
                    break;
                case "发消息":
                // Both message labels lead to the same callback; the caller decides how to send.
                case "发私信":
                    if (onOperateClickListener != null) {
                        onOperateClickListener.onSendMessageClick();
                    }
                    break;
                case "添加好友":
                    if (onOperateClickListener != null) {
                        onOperateClickListener.onAddFriendClick();
                    }
                    break;
                case "取消关注":
                case "关注TA":
                    if (onOperateClickListener != null) {
                        onOperateClickListener.onFollowClick();
                    }
                    break;
                case "解除屏蔽":
                case "屏蔽TA":
                    if (onOperateClickListener != null) {
                        onOperateClickListener.onShieldClick();
                    }
                    break;
                case "举报":
                    if (onOperateClickListener != null) {
                        onOperateClickListener.onReportClick();
                    }
                    break;
            }
        });
        dialogBinding.operateRv.setAdapter(operateAdapter);
        // Spacing comes from the dp_15 dimension, converted to whole pixels.
        dialogBinding.operateRv.addItemDecoration(new GridSpaceItemDecoration((int) activity.getResources().getDimension(R.dimen.dp_15)));

        // Full width and content height, sliding up from the bottom.
        dialog = new ApplicationDialog.Builder(activity)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentView(dialogBinding.getRoot())
                .fromBottom(true)
                .show();
    }
}
