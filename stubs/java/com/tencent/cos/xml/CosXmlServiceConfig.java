package com.tencent.cos.xml;

/** Replacement for the COS SDK's CosXmlServiceConfig: the region and scheme of the buckets. */
public class CosXmlServiceConfig {

    String region;
    boolean https;

    public static class Builder {

        private final CosXmlServiceConfig config = new CosXmlServiceConfig();

        public Builder setRegion(String region) {
            config.region = region;
            return this;
        }

        public Builder isHttps(boolean https) {
            config.https = https;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return config;
        }
    }
}
