package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/** Replacement for the WeChat OpenSDK's IWXAPIEventHandler: the screen WeChat answers. */
public interface IWXAPIEventHandler {

    void onResp(BaseResp resp);
}
