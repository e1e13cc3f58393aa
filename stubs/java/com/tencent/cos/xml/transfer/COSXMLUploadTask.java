package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

/**
 * Replacement for the COS SDK's COSXMLUploadTask: the upload runs from the moment it is created;
 * its outcome goes to the listener once both are there (on the upload's thread when it ends later).
 */
public class COSXMLUploadTask {

    private CosXmlResultListener listener;
    private Runnable outcome;

    final CosXmlResultListener result = new CosXmlResultListener() {
        @Override
        public void onSuccess(CosXmlRequest request, CosXmlResult result) {
            finish(() -> listener.onSuccess(request, result));
        }

        @Override
        public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
            finish(() -> listener.onFail(request, clientException, serviceException));
        }
    };

    public synchronized void setCosXmlResultListener(CosXmlResultListener listener) {
        this.listener = listener;
        deliver();
    }

    private synchronized void finish(Runnable outcome) {
        this.outcome = outcome;
        deliver();
    }

    private void deliver() {
        if (listener != null && outcome != null) {
            outcome.run();
            outcome = null;
        }
    }
}
