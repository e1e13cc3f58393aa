/*
 * Chat row holder that keeps the owning ChatMessageAdapter and a time label. On each bind it shows
 * that label for the first data row, or when this message's formatted time differs from the
 * previous message's.
 */
package com.app.smyy.view.adapter.chatrow;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.smyy.R;
import com.app.smyy.utils.DateUtils;
import com.app.smyy.view.adapter.ChatMessageAdapter;
import com.hyphenate.chat.EMMessage;

/**
 * 带日期的基类
 */
public class ChatRowBase extends RecyclerView.ViewHolder {
    protected ChatMessageAdapter adapter;

    TextView mTimeTv;

    public ChatRowBase(ChatMessageAdapter adapter, @NonNull View itemView) {
        super(itemView);
        this.adapter = adapter;

        mTimeTv = itemView.findViewById(R.id.time);
    }

    public void bindData(EMMessage message) {
        mTimeTv.setText(DateUtils.emchatTimeFormat(message.getMsgTime()));
        if (getBindingAdapterPosition() == adapter.getHeaderLayoutCount()) {
            mTimeTv.setVisibility(View.VISIBLE);
        } else {
            // Adapter positions count header views, so the previous message is at data index
            // position - 1 - headerCount. With one header and position 3, that is index 1. Equal
            // formatted strings hide this row's label.
            if (!TextUtils.equals(DateUtils.emchatTimeFormat(message.getMsgTime()), DateUtils.emchatTimeFormat(adapter.getData().get(getBindingAdapterPosition() - 1 - adapter.getHeaderLayoutCount()).getMsgTime()))) {
                mTimeTv.setVisibility(View.VISIBLE);
            } else {
                mTimeTv.setVisibility(View.GONE);
            }
        }
    }
}
