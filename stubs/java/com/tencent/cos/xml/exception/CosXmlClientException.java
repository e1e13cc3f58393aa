package com.tencent.cos.xml.exception;

import com.tencent.qcloud.core.common.QCloudClientException;

/** Replacement for the COS SDK's CosXmlClientException. */
public class CosXmlClientException extends QCloudClientException {

    public CosXmlClientException(String message) {
        super(message);
    }
}
