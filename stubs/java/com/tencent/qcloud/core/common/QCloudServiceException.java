package com.tencent.qcloud.core.common;

/** Replacement for the COS SDK's QCloudServiceException: a failure answered by the service. */
public class QCloudServiceException extends Exception {

    public QCloudServiceException(String message) {
        super(message);
    }
}
