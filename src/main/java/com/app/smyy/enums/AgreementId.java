/*
 * Maps each agreement kind to a fixed integer code, 4 down to 1, read through getAgreement; this
 * enum offers no int-to-constant lookup.
 */
package com.app.smyy.enums;

import java.io.Serializable;

public enum AgreementId implements Serializable {
    PRIVATE_AGREEMENT(4),
    VIP_AGREEMENT(3),
    USER_AGREEMENT(2),
    PLATFORM_INTRO(1);

    private final int agreement;

    AgreementId(int agreement) {
        this.agreement = agreement;
    }

    public int getAgreement() {
        return agreement;
    }
}
