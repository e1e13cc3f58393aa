package com.tencent.cos.xml.model;

/** Replacement for the COS SDK's CosXmlRequest: the request a result listener is answered for. */
public class CosXmlRequest {
}
