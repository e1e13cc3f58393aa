/*
 * Gives outgoing chat rows their send-status display after the parent binds the message. A spinner
 * shows while the message is created or in progress, a failure icon shows after a failed send, and
 * neither shows once it succeeds. Tapping the failure icon asks the adapter's operate listener, if
 * one is set, to resend the message.
 */
package com.app.smyy.view.adapter.chatrow;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.app.smyy.R;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.view.adapter.ChatMessageAdapter;
import com.hyphenate.chat.EMMessage;

public class ChatRowSendBase extends ChatRowMessageBase {
    ProgressBar mSendStatusPb;
    ImageView mSendFailIv;

    public ChatRowSendBase(ChatMessageAdapter adapter, View itemView) {
        super(adapter, itemView);
        mSendStatusPb = itemView.findViewById(R.id.sendingStatus);
        mSendFailIv = itemView.findViewById(R.id.sendFail);
    }

    @Override
    public void bindData(EMMessage message) {
        super.bindData(message);
        // Any other status leaves both views as the previous binding left them, since the default
        // branch does nothing.
        switch (message.status()) {
            case CREATE:
            case INPROGRESS:
                mSendFailIv.setVisibility(View.GONE);
                mSendStatusPb.setVisibility(View.VISIBLE);
                break;

            case FAIL:
                mSendFailIv.setVisibility(View.VISIBLE);
                mSendStatusPb.setVisibility(View.GONE);
                break;
            case SUCCESS:
                mSendFailIv.setVisibility(View.GONE);
                mSendStatusPb.setVisibility(View.GONE);
                break;
            default:

                break;
        }

        // The listener is set again on every bind so it captures the message now shown. The
        // position is read at click time, not at bind time.
        mSendFailIv.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                if (adapter.getOnMessageOperateListener() != null) {
                    adapter.getOnMessageOperateListener().onResendClick(getBindingAdapterPosition(), message);
                }
            }
        });
    }
}
