/*
 * Serializable terms held as a string-to-string map, null until setTerms is called.
 */
package com.syvino.nationalexpress.domain.model;

import java.io.Serializable;
import java.util.Map;

public class TermsConditions implements Serializable {

    private Map<String, String> terms;

    public Map<String, String> getTerms() {
        return terms;
    }

    public void setTerms(Map<String, String> terms) {
        this.terms = terms;
    }
}
