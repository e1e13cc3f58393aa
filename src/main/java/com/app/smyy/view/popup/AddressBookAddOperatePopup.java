/*
 * A bubble-style popup, attached to an anchor, that offers four actions: add friend, sweep, create
 * group and create topic. onCreate inflates the layout given by getImplLayoutId, sizes the bubble,
 * and wires one click handler per action view. Each handler dismisses the popup and then forwards
 * the tap to the single OnOperateClickListener, if one has been set. Because the listener is read
 * at click time, setOnOperateClickListener may be called before or after the popup is shown.
 */
package com.app.smyy.view.popup;

import android.content.Context;
import android.view.View;

import com.app.smyy.R;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.utils.DisplayUtils;
import com.lxj.xpopup.core.BubbleAttachPopupView;

public class AddressBookAddOperatePopup extends BubbleAttachPopupView {

    /**
     * Optional receiver of the four actions; it stays null until setOnOperateClickListener is
     * called, and every handler checks it before use.
     */
    private OnOperateClickListener onOperateClickListener;

    public AddressBookAddOperatePopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.address_book_add_operate_poppup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // The bubble is sized in onCreate after super.onCreate(); dp2px converts the 3, 5 and 5 dp
        // values for the arrow width, arrow height and corner radius to pixels.
        setArrowWidth(DisplayUtils.dp2px(3));
        setArrowHeight(DisplayUtils.dp2px(5));
        setBubbleRadius(DisplayUtils.dp2px(5));

        findViewById(R.id.addFriend).setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                // Dismissal comes before the callback, so the popup closes even when no listener
                // is registered.
                dismiss();
                if (onOperateClickListener != null) {
                    onOperateClickListener.onAddFriendClick();
                }
            }
        });

        findViewById(R.id.sweep).setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                dismiss();
                if (onOperateClickListener != null) {
                    onOperateClickListener.onSweepClick();
                }
            }
        });

        findViewById(R.id.createGroup).setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                dismiss();
                if (onOperateClickListener != null) {
                    onOperateClickListener.onCreateGroupClick();
                }
            }
        });

        findViewById(R.id.createTopic).setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                dismiss();
                if (onOperateClickListener != null) {
                    onOperateClickListener.onCreateTopicClick();
                }
            }
        });
    }

    public interface OnOperateClickListener {

        void onAddFriendClick();

        void onSweepClick();

        void onCreateGroupClick();

        void onCreateTopicClick();
    }

    /**
     * Returns this so the listener can be chained onto the constructor before the popup is shown.
     */
    public AddressBookAddOperatePopup setOnOperateClickListener(OnOperateClickListener onOperateClickListener) {
        this.onOperateClickListener = onOperateClickListener;
        return this;
    }
}
