/*
 * Answers one pre-verify attempt.
 */
package com.mob.secverify;

import com.mob.secverify.common.exception.VerifyException;

/** Replacement for SecVerify's PreVerifyCallback. */
public interface PreVerifyCallback {

    void onComplete(Void data);

    void onFailure(VerifyException e);
}
