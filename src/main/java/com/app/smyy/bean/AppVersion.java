package com.app.smyy.bean;

/**
 * 版本更新信息. isForce 1 means the update cannot be skipped.
 */
public class AppVersion {
    private String versionCode;
    private String versionName;
    private String versionDesc;
    private int isForce;
    private String downloadUrl;

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public int getIsForce() {
        return isForce;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
