package com.app.smyy.bean;

/**
 * 接口返回数据 {"code":10200,"data":{…},"message":"success"}
 */
public class BaseData<T> extends BaseDataSimple {
    private T data;

    public T getData() {
        return data;
    }
}
