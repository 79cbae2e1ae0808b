/*
 * Serializable tally of coach cards per card kind: family, disabled, senior citizens and young
 * persons, each an int that starts at 0 until set.
 */
package model;

import java.io.Serializable;

public class CoachcardCounts implements Serializable {

    private int family;
    private int disabled;
    private int seniorCitizens;
    private int youngPersons;

    public int getFamily() {
        return family;
    }

    public void setFamily(int family) {
        this.family = family;
    }

    public int getDisabled() {
        return disabled;
    }

    public void setDisabled(int disabled) {
        this.disabled = disabled;
    }

    public int getSeniorCitizens() {
        return seniorCitizens;
    }

    public int getYoungPersons() {
        return youngPersons;
    }

    public void setYoungPersons(int youngPersons) {
        this.youngPersons = youngPersons;
    }

    /**
     * The senior count is written through setSenior rather than a setter named after the field,
     * and read back through getSeniorCitizens.
     */
    public void setSenior(int seniorCitizens) {
        this.seniorCitizens = seniorCitizens;
    }
}
