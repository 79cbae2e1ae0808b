/*
 * Two checkout options; their order fixes ordinals 0 and 1.
 */
package com.syvino.nationalexpress.domain.model;

public enum PaymentMethod {
    BARCLAYS, PAYPAL
}
