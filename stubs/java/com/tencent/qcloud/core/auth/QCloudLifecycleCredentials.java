package com.tencent.qcloud.core.auth;

/** Replacement for the COS SDK's QCloudLifecycleCredentials: credentials with a validity period. */
public interface QCloudLifecycleCredentials extends QCloudCredentials {
}
