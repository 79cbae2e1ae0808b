/*
 * Closed set of two payment methods; ordinals follow declaration order.
 */
package model;

public enum PaymentType {
    BARCLAYS, PAYPAL
}
