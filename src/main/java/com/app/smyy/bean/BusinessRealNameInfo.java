package com.app.smyy.bean;

import android.text.TextUtils;

import com.app.smyy.utils.ListUtils;

import java.util.List;

/**
 * 企业/个体户认证信息. status: 0 审核中, 1 通过, 2 驳回 (reason in remark). resUrl is the
 * comma-separated picture list, as it is submitted.
 */
public class BusinessRealNameInfo {
    private int rcnId;
    private String rcnPeoplename;
    private String rcnIdcard;
    private String rcnName;
    private String rcnCode;
    private String resUrl;
    private int status;
    private String remark;
    private String updateDate;

    public int getRcnId() {
        return rcnId;
    }

    public String getRcnPeoplename() {
        return rcnPeoplename;
    }

    public String getRcnIdcard() {
        return rcnIdcard;
    }

    public String getRcnName() {
        return rcnName;
    }

    public String getRcnCode() {
        return rcnCode;
    }

    public List<String> getResUrl() {
        return TextUtils.isEmpty(resUrl) ? null : ListUtils.stringSplit2List(resUrl, ",");
    }

    public int getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public String getUpdateDate() {
        return updateDate;
    }
}
