/*
 * Serializable service identifier for a journey leg, made of code, brand and service strings.
 */
package model;

import java.io.Serializable;

public class FlightInfo implements Serializable {

    private String code;
    private String brand;
    private String service;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setService(String service) {
        this.service = service;
    }

    /**
     * getNumber returns the service string set by setService, not the code.
     */
    public String getNumber() {
        return service;
    }
}
