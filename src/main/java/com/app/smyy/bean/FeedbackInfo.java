package com.app.smyy.bean;

import android.text.TextUtils;

import com.app.smyy.utils.ListUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 反馈记录. resUrl is the comma-separated picture list, as it is submitted.
 */
public class FeedbackInfo implements Serializable {
    private String ufCategory;
    private String ufContent;
    private String resUrl;
    private String reply;
    private String createTime;

    public String getUfCategory() {
        return ufCategory;
    }

    public String getUfContent() {
        return ufContent;
    }

    public List<String> getResUrl() {
        return TextUtils.isEmpty(resUrl) ? null : ListUtils.stringSplit2List(resUrl, ",");
    }

    public String getReply() {
        return reply;
    }

    public String getCreateTime() {
        return createTime;
    }
}
