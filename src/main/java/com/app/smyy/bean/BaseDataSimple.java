package com.app.smyy.bean;

/**
 * 接口返回的公共部分 {"code":10200,"message":"success"}
 * 10200 成功, 10600 token失效 (see network.RequestCode).
 */
public class BaseDataSimple {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
