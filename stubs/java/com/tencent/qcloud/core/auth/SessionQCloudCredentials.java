package com.tencent.qcloud.core.auth;

/**
 * Replacement for the COS SDK's SessionQCloudCredentials: temporary keys; the COS client sends the
 * session token along with each request.
 */
public class SessionQCloudCredentials implements QCloudLifecycleCredentials {

    private final String token;

    public SessionQCloudCredentials(String secretId, String secretKey, String token, long startTime, long expiredTime) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
