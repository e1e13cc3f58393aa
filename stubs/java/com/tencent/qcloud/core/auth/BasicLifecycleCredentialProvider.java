package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

/** Replacement for the COS SDK's BasicLifecycleCredentialProvider: asks the subclass for fresh credentials. */
public abstract class BasicLifecycleCredentialProvider implements QCloudCredentialProvider {

    @Override
    public QCloudCredentials getCredentials() throws QCloudClientException {
        return fetchNewCredentials();
    }

    protected abstract QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException;
}
