package com.tencent.qcloud.core.auth;

/** Replacement for the COS SDK's QCloudCredentials: the keys a request is sent with. */
public interface QCloudCredentials {
}
