package com.tencent.mm.opensdk.modelbase;

/** Replacement for the WeChat OpenSDK's BaseResp: WeChat's answer to a request, 0 when it succeeded. */
public class BaseResp {
    public int errCode;
}
