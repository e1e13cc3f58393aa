package com.app.smyy.bean;

/**
 * 腾讯云COS临时密钥. startDate and expirationDate are in milliseconds.
 */
public class OssVo {
    private String tmpSecretId;
    private String tmpSecretKey;
    private String sessionToken;
    private long startDate;
    private long expirationDate;

    public String getTmpSecretId() {
        return tmpSecretId;
    }

    public String getTmpSecretKey() {
        return tmpSecretKey;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getExpirationDate() {
        return expirationDate;
    }
}
