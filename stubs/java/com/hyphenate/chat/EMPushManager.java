package com.hyphenate.chat;

import com.google.gson.JsonObject;
import com.hyphenate.exceptions.HyphenateException;

/** Replacement for the Easemob IM SDK's EMPushManager: stores the user's push nickname on the IM server. */
public class EMPushManager {

    public boolean updatePushNickname(String nickname) throws HyphenateException {
        JsonObject params = new JsonObject();
        params.addProperty("nickname", nickname);
        EMClient.getInstance().call("POST", "nickname", params);
        return true;
    }
}
