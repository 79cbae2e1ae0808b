/*
 * Stand-in for com.google.android.gms.analytics.HitBuilders (Google Analytics v4): the
 * transaction hit as the parameter map a Tracker sends.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
    public static class TransactionBuilder {
        private final Map<String, String> params = new HashMap<>();

        public TransactionBuilder() {
            params.put("&t", "transaction");
        }

        public TransactionBuilder setTransactionId(String transactionId) {
            params.put("&ti", transactionId);
            return this;
        }

        public TransactionBuilder setAffiliation(String affiliation) {
            params.put("&ta", affiliation);
            return this;
        }

        public TransactionBuilder setRevenue(double revenue) {
            params.put("&tr", Double.toString(revenue));
            return this;
        }

        public TransactionBuilder setTax(double tax) {
            params.put("&tt", Double.toString(tax));
            return this;
        }

        public TransactionBuilder setShipping(double shipping) {
            params.put("&ts", Double.toString(shipping));
            return this;
        }

        public TransactionBuilder setCurrencyCode(String currencyCode) {
            params.put("&cu", currencyCode);
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }
}
