/*
 * Server status codes held as compile-time int constants, which javac inlines into every class
 * that reads them.
 */
package com.app.smyy.network;

public class RequestCode {
    public final static int SUCCESS = 10200;
    public final static int TOKEN_INVALID = 10600;      //token失效
    public final static int UNKNOWN = 10000001;         //未知错误
    public final static int UNBIND_PHONE = 10603;       //手机号未绑定
}
