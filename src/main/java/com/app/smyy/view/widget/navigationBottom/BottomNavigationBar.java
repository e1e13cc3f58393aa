/*
 * A bottom tab bar that inflates its own layout, attaches one shared click handler to four tabs
 * and a publish button, and keeps one tab highlighted. A tab click asks the registered
 * OnBottomNavigationClickListener first. The highlight moves only when that callback returns true.
 * The publish button only forwards the click to the listener. Two badge views show counts set
 * through setCircleCount and setChatCount.
 */
package com.app.smyy.view.widget.navigationBottom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.smyy.R;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.view.widget.navigationBottom.interfaces.OnBottomNavigationClickListener;

/**
 * 底部导航栏
 */

public class BottomNavigationBar extends LinearLayout {

    /**
     * 圈子
     */
    public static final int CIRCLE = 1;
    /**
     * 通道
     */
    public static final int CHANNEL = 0;
    /**
     * 会话
     */
    public static final int CHAT = 2;
    /**
     * 我的
     */
    public static final int MY = 3;

    /**
     * setChecked writes the icon alpha of all four items, so each id must exist in the inflated
     * layout.
     */
    private BottomNavigationBarItem channel;
    private BottomNavigationBarItem circle;
    private BottomNavigationBarItem chat;
    private BottomNavigationBarItem my;
    private OnBottomNavigationClickListener listener;
    private TextView chatCount;
    private TextView circleCount;

    public BottomNavigationBar(Context context) {
        super(context);
        initView(context);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Circle and chat clicks are caught on their circleView and chatView containers, while channel
     * and my use the items themselves. No tab is chosen here, so the first highlight comes from
     * the layout until the caller runs setChecked. Both badges start hidden because the setters
     * are called with zero.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.navigation_bar_bottom, this);
        channel = findViewById(R.id.channel);
        circle = findViewById(R.id.circle);
        chat = findViewById(R.id.chat);
        my = findViewById(R.id.my);

        chatCount = findViewById(R.id.chatCount);
        circleCount = findViewById(R.id.circleCount);
        channel.setOnClickListener(onClick);
        findViewById(R.id.circleView).setOnClickListener(onClick);
        findViewById(R.id.chatView).setOnClickListener(onClick);
        my.setOnClickListener(onClick);
        findViewById(R.id.publish).setOnClickListener(onClick);
        setCircleCount(0);
        setChatCount(0);
    }

    public void setOnBottomNavigationClickListener(OnBottomNavigationClickListener listener) {
        this.listener = listener;
    }

    /**
     * The icon of the tab matching pos gets alpha 1 and the other three get 0. For example, CHAT
     * (2) lights chat and dims the rest. A pos outside 0 to 3 matches no branch and changes
     * nothing.
     */
    public void setChecked(int pos) {

        if (pos == CHANNEL) {
            channel.setIconAlpha(1);
            circle.setIconAlpha(0);
            chat.setIconAlpha(0);
            my.setIconAlpha(0);
        } else if (pos == CIRCLE) {
            channel.setIconAlpha(0);
            circle.setIconAlpha(1);
            chat.setIconAlpha(0);
            my.setIconAlpha(0);
        } else if (pos == CHAT) {
            channel.setIconAlpha(0);
            circle.setIconAlpha(0);
            chat.setIconAlpha(1);
            my.setIconAlpha(0);
        } else if (pos == MY) {
            channel.setIconAlpha(0);
            circle.setIconAlpha(0);
            chat.setIconAlpha(0);
            my.setIconAlpha(1);

        }
    }

    /**
     * With no listener set, tab clicks do nothing. A listener that returns false keeps the current
     * tab, which lets the host refuse a switch.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.channel://通道
                    if (listener != null && listener.onNavigationClick(CHANNEL))
                        setChecked(CHANNEL);
                    break;
                case R.id.circleView://圈子
                    if (listener != null && listener.onNavigationClick(CIRCLE))
                        setChecked(CIRCLE);
                    break;
                case R.id.chatView://会话
                    if (listener != null && listener.onNavigationClick(CHAT))
                        setChecked(CHAT);
                    break;
                case R.id.my://我的
                    if (listener != null && listener.onNavigationClick(MY))
                        setChecked(MY);
                    break;
                case R.id.publish://新增
                    if (listener != null)
                        listener.onPublishClick();
                    break;
            }
        }
    };

    /**
     * A count from 1 to 99 shows the number itself, 100 and above shows 99+, and zero or less
     * hides the badge. For example, 150 shows 99+ and -2 hides it. setChatCount applies the same
     * rule to the chat badge.
     */
    public void setCircleCount(int count) {
        if (count > 0) {
            circleCount.setVisibility(VISIBLE);
            if (count < 100)
                circleCount.setText(String.valueOf(count));
            else
                circleCount.setText("99+");
        } else
            circleCount.setVisibility(GONE);
    }

    public void setChatCount(int count) {
        if (count > 0) {
            chatCount.setVisibility(VISIBLE);
            if (count < 100)
                chatCount.setText(String.valueOf(count));
            else
                chatCount.setText("99+");
        } else
            chatCount.setVisibility(GONE);
    }
}
