package com.tencent.mm.opensdk.modelbase;

/** Replacement for the WeChat OpenSDK's BaseReq: a request sent to WeChat. */
public abstract class BaseReq {
}
