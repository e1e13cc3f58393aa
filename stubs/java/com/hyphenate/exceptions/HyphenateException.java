package com.hyphenate.exceptions;

/** Replacement for the Easemob IM SDK's HyphenateException: an IM call that failed, with its error code. */
public class HyphenateException extends Exception {

    private final int errorCode;

    public HyphenateException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
