package com.tencent.cos.xml.transfer;

/** Replacement for the COS SDK's TransferConfig: the app uses the defaults (one PUT per file). */
public class TransferConfig {

    public static class Builder {

        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
