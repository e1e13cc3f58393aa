/*
 * Bottom sheet of chat settings for a group: mute, shield, city shield, privacy, report, edit and
 * exit. A static field holds one dialog, so a second build while it is showing does nothing, and a
 * lifecycle callback clears that field when the host activity is destroyed. The rows shown depend
 * on whether the group id is 1 and whether the current user owns the group. Each row dismisses the
 * dialog first, then either starts an activity or calls the matching listener method.
 */
package com.app.smyy.view.dialog;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.app.smyy.bean.Group;
import com.app.smyy.databinding.ChatroomConversationShieldDialogBinding;
import com.app.smyy.enums.FeedbackType;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.FeedbackActivity;
import com.app.smyy.view.activity.PrivateSettingActivity;
import com.app.smyy.view.activity.ShieldActivity;
import com.app.smyy.view.widget.dialog.ApplicationDialog;

public class ChatroomConversationShieldDialog {

    /**
     * Shared across calls; when it is non-null and showing, a new build is refused.
     */
    private static ApplicationDialog dialog;

    /**
     * At most one callback is registered at a time; each build replaces it.
     */
    private static Application.ActivityLifecycleCallbacks dialogCallbacks;

    public interface OnMuteClickListener {
        void onMuteClick();

        void onShieldCityClick();

        void onEditTopicClick();

        void onExitClick();
    }

    /**
     * Unregisters any earlier callback before registering a new one, so repeated builds from
     * different activities leave a single callback. When the given activity is destroyed, it nulls
     * the static dialog and removes itself, so the field does not keep a dialog whose activity is
     * gone.
     */
    private static void releaseOnDestroy(Activity activity) {
        Application app = activity.getApplication();
        if (dialogCallbacks != null) {
            app.unregisterActivityLifecycleCallbacks(dialogCallbacks);
        }
        dialogCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                // Only the activity passed in counts; the destruction of any other activity is
                // ignored.
                if (a == activity) {
                    dialog = null;
                    app.unregisterActivityLifecycleCallbacks(this);
                    dialogCallbacks = null;
                }
            }
        };
        app.registerActivityLifecycleCallbacks(dialogCallbacks);
    }

    public static void build(Activity activity, Group group, OnMuteClickListener onMuteClickListener) {

        // Guards against stacking: a dialog still showing from an earlier build is left as it is,
        // and this request is dropped.
        if (dialog != null && dialog.isShowing()) {

            return;

        }

        ChatroomConversationShieldDialogBinding dialogBinding = ChatroomConversationShieldDialogBinding.inflate(activity.getLayoutInflater());

        // Group id 1 gets the chatroom layout, with the topic rows hidden and the city-shield row
        // and bottom space shown.
        if (group.getgId() == 1){
            dialogBinding.topicView.setVisibility(View.GONE);
            dialogBinding.bottomSpace.setVisibility(View.VISIBLE);
            dialogBinding.shieldCity.setVisibility(View.VISIBLE);
            dialogBinding.shieldCityLine.setVisibility(View.VISIBLE);
        }else {
            dialogBinding.topicView.setVisibility(View.VISIBLE);
            // The owner sees the edit rows and the delete-and-exit label; everyone else gets
            // exit-topic with edit hidden.
            if (UserUtils.getInstance().getUserId() == group.getUser().getuId()){
                dialogBinding.signOut.setText("删除并退出");
                dialogBinding.editLine.setVisibility(View.VISIBLE);
                dialogBinding.editView.setVisibility(View.VISIBLE);
            }else {
                dialogBinding.editLine.setVisibility(View.GONE);
                dialogBinding.editView.setVisibility(View.GONE);
                dialogBinding.signOut.setText("退出话题");
            }

            dialogBinding.bottomSpace.setVisibility(View.GONE);

            dialogBinding.shieldCity.setVisibility(View.GONE);
            dialogBinding.shieldCityLine.setVisibility(View.GONE);
        }

        // The switch only shows the current mute state from UserUtils; any change is left to
        // onMuteClick.
        dialogBinding.isMute.setChecked(UserUtils.getInstance().isGroupMute(group.getgImId()));
        dialogBinding.muteView.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                // Handlers read the static field when clicked, and by then it holds this dialog,
                // assigned from show below.
                dialog.dismiss();

                if (onMuteClickListener != null) {

                    onMuteClickListener.onMuteClick();
                }
            }
        });
        dialogBinding.shieldView.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                dialog.dismiss();
                Intent it = new Intent(activity, ShieldActivity.class);
                activity.startActivity(it);
            }
        });
        dialogBinding.shieldCity.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                dialog.dismiss();

                if (onMuteClickListener != null) {

                    onMuteClickListener.onShieldCityClick();
                }
            }
        });


        dialogBinding.privateSetting.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                dialog.dismiss();
                Intent it = new Intent(activity, PrivateSettingActivity.class);
                activity.startActivity(it);
            }
        });



        dialogBinding.reportView.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                dialog.dismiss();
                // Report opens the feedback screen with the chat-room type.
                FeedbackActivity.goIntent(activity,FeedbackType.CHAT_ROOM);
            }
        });
        dialogBinding.signOut.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                dialog.dismiss();

                if (onMuteClickListener != null) {

                    onMuteClickListener.onExitClick();
                }
            }
        });

        dialogBinding.editView.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                dialog.dismiss();

                if (onMuteClickListener != null) {

                    onMuteClickListener.onEditTopicClick();
                }
            }
        });

        // -1 and -2 equal Android's MATCH_PARENT and WRAP_CONTENT: full width, content height.
        dialog = new ApplicationDialog.Builder(activity)
                .setWidthAndHeight(-1, -2)
                .setContentView(dialogBinding.getRoot())
                .fromBottom(true)
                .show();
        // Registered after show, so the cleanup is tied to the activity that owns this dialog.
        releaseOnDestroy(activity);


    }
}
