package com.mob.secverify.common.exception;

/** Replacement for SecVerify's VerifyException: a failure code and message. */
public class VerifyException extends RuntimeException {

    private final int code;

    public VerifyException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
