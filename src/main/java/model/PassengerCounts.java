/*
 * Serializable per-type passenger tally split into domestic and European groups, each an int
 * starting at 0. Getters use the field names but setters use shorter names: setAdults, setSenior,
 * setChildren, setBaby and setDisabled write the domestic counts, and the setEuro versions write
 * the European ones.
 */
package model;

import java.io.Serializable;

public class PassengerCounts implements Serializable {

    private int domesticAdults;
    private int domesticSeniors;
    private int domesticChildren;
    private int domesticInfants;
    private int domesticDisabled;
    private int europeanAdults;
    private int europeanSeniors;
    private int europeanChildren;
    /**
     * The European group has young persons in place of the domestic infants and disabled counts.
     */
    private int europeanYoungPersons;

    public int getDomesticAdults() {
        return domesticAdults;
    }

    public int getDomesticSeniors() {
        return domesticSeniors;
    }

    public int getDomesticChildren() {
        return domesticChildren;
    }

    public int getDomesticInfants() {
        return domesticInfants;
    }

    public int getDomesticDisabled() {
        return domesticDisabled;
    }

    public int getEuropeanAdults() {
        return europeanAdults;
    }

    public int getEuropeanSeniors() {
        return europeanSeniors;
    }

    public int getEuropeanChildren() {
        return europeanChildren;
    }

    public int getEuropeanYoungPersons() {
        return europeanYoungPersons;
    }

    public void setAdults(int domesticAdults) {
        this.domesticAdults = domesticAdults;
    }

    public void setSenior(int domesticSeniors) {
        this.domesticSeniors = domesticSeniors;
    }

    public void setChildren(int domesticChildren) {
        this.domesticChildren = domesticChildren;
    }

    /**
     * setBaby writes domesticInfants, read back through getDomesticInfants.
     */
    public void setBaby(int domesticInfants) {
        this.domesticInfants = domesticInfants;
    }

    public void setDisabled(int domesticDisabled) {
        this.domesticDisabled = domesticDisabled;
    }

    public void setEuroAdults(int europeanAdults) {
        this.europeanAdults = europeanAdults;
    }

    public void setEuroSenior(int europeanSeniors) {
        this.europeanSeniors = europeanSeniors;
    }

    public void setEuroChildren(int europeanChildren) {
        this.europeanChildren = europeanChildren;
    }

    /**
     * setEuroBaby writes europeanYoungPersons, read back through getEuropeanYoungPersons; there is
     * no European infants field.
     */
    public void setEuroBaby(int europeanYoungPersons) {
        this.europeanYoungPersons = europeanYoungPersons;
    }
}
