/*
 * Receives verify's carrier tokens or failure.
 */
package com.mob.secverify;

import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.VerifyResult;

/** Replacement for SecVerify's GetTokenCallback. */
public interface GetTokenCallback {

    void onComplete(VerifyResult data);

    void onFailure(VerifyException e);
}
