package com.app.smyy.bean;

import androidx.annotation.DrawableRes;

/**
 * 聊天菜单项 (more panel and long-press menu): a label and its icon.
 */
public class ChatMenu {
    private final String name;
    private final int imageResId;

    public ChatMenu(String name, @DrawableRes int imageResId) {
        this.name = name;
        this.imageResId = imageResId;
    }

    public String getName() {
        return name;
    }

    public int getImageResId() {
        return imageResId;
    }
}
