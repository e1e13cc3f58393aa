package com.tencent.cos.xml.exception;

import com.tencent.qcloud.core.common.QCloudServiceException;

/** Replacement for the COS SDK's CosXmlServiceException. */
public class CosXmlServiceException extends QCloudServiceException {

    public CosXmlServiceException(String message) {
        super(message);
    }
}
