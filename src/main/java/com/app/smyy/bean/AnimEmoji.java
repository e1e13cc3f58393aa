package com.app.smyy.bean;

/**
 * 自定义表情. checked is the selection state of the manage screen only; transient keeps it out
 * of the JSON.
 */
public class AnimEmoji {
    private int id;
    private String imageUrl;
    private transient boolean checked;

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
