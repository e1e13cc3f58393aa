/*
 * An attached popup that lays out a caller-supplied list of ChatMenu entries as a grid and reports
 * the name of the entry that is tapped. The constructor stores the list, and onCreate copies it
 * into a ChatMessageOperateAdapter and sets the grid width from the entry count. A tap dismisses
 * the popup and then passes the entry's name to OnOperateClickListener, so callers tell actions
 * apart by name.
 */
package com.app.smyy.view.popup;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.smyy.R;
import com.app.smyy.bean.ChatMenu;
import com.app.smyy.view.adapter.ChatMessageOperateAdapter;
import com.lxj.xpopup.core.AttachPopupView;

import java.util.List;

public class ChatMessageOperatePopup extends AttachPopupView {

    private final List<ChatMenu> chatMenuList;

    private OnOperateClickListener onOperateClickListener;

    public ChatMessageOperatePopup(Context context, List<ChatMenu> chatMenuList) {
        super(context);
        // Sets the inherited isShowUp flag before the popup is built.
        isShowUp = true;

        this.chatMenuList = chatMenuList;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.chat_message_operate_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        RecyclerView recyclerView = findViewById(R.id.menuRv);
        ChatMessageOperateAdapter operateAdapter = new ChatMessageOperateAdapter();

        // The position is used as an index into the adapter's data to fetch the tapped ChatMenu.
        operateAdapter.setOnItemClickListener((adapter, view, position) -> {
            dismiss();

            if (onOperateClickListener != null) {
                onOperateClickListener.onClick(operateAdapter.getData().get(position).getName());
            }
        });

        operateAdapter.addData(chatMenuList);

        // Uses one column per entry, up to four: 2 entries give 2 columns, while 7 entries give 4
        // columns over 2 rows. The list must not be empty, because GridLayoutManager rejects a
        // span count of 0.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), Math.min(operateAdapter.getData().size(), 4)));
        recyclerView.setAdapter(operateAdapter);
    }

    public interface OnOperateClickListener {

        void onClick(String name);
    }

    /**
     * Returns this for chaining; the listener is read when a click happens, not when the popup is
     * created.
     */
    public ChatMessageOperatePopup setOnOperateClickListener(OnOperateClickListener onOperateClickListener) {
        this.onOperateClickListener = onOperateClickListener;
        return this;
    }
}
