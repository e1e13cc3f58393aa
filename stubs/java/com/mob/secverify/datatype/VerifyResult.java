package com.mob.secverify.datatype;

/** Replacement for SecVerify's VerifyResult: the carrier tokens a successful verify hands over. */
public class VerifyResult {

    private String opToken;
    private String token;
    private String operator;

    public String getOpToken() {
        return opToken;
    }

    public String getToken() {
        return token;
    }

    public String getOperator() {
        return operator;
    }
}
