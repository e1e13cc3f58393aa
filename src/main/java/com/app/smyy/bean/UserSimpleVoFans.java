/*
 * Adds to UserSimpleVo the letter that UserSimpleVo.UserComparator reads for grouping, a checked
 * flag and an isWatch int. Each value is stored exactly as given.
 */
package com.app.smyy.bean;

import java.io.Serializable;

/**
 * 用户粉丝信息
 */
public class UserSimpleVoFans extends UserSimpleVo implements Serializable {

    private String letter;
    private boolean isChecked;
    private int isWatch;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public int getIsWatch() {
        return isWatch;
    }

    public void setIsWatch(int isWatch) {
        this.isWatch = isWatch;
    }
}
