package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;

/** Replacement for the COS SDK's TransferManager: starts uploads through the service. */
public class TransferManager {

    private final CosXmlService service;

    public TransferManager(CosXmlService service, TransferConfig config) {
        this.service = service;
    }

    /** Starts uploading srcPath as bucket/cosPath at once; uploadId (resuming) is not used. */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        COSXMLUploadTask task = new COSXMLUploadTask();
        service.putObjectAsync(bucket, cosPath, srcPath, task.result);
        return task;
    }
}
