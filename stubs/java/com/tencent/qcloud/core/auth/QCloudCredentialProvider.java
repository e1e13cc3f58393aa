package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

/** Replacement for the COS SDK's QCloudCredentialProvider: hands out the credentials of a request. */
public interface QCloudCredentialProvider {

    QCloudCredentials getCredentials() throws QCloudClientException;
}
