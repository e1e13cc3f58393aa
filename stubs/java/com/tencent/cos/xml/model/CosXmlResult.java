package com.tencent.cos.xml.model;

/** Replacement for the COS SDK's CosXmlResult: accessUrl is the object's absolute URL. */
public class CosXmlResult {

    public String accessUrl;
}
