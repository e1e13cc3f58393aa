/*
 * Holds a row view for the adapter without binding any data or listeners.
 */
package com.app.smyy.view.adapter.chatrow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ChatRowHeaderView extends RecyclerView.ViewHolder {

    public ChatRowHeaderView(View itemView) {
        super(itemView);
    }
}
