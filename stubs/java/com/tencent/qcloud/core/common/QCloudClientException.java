package com.tencent.qcloud.core.common;

/** Replacement for the COS SDK's QCloudClientException: a failure on the client side. */
public class QCloudClientException extends Exception {

    public QCloudClientException(String message) {
        super(message);
    }
}
