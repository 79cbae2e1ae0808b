/*
 * Serializable fare record whose four values are all kept as strings, so any price arithmetic must
 * parse them first.
 */
package model;

import java.io.Serializable;

public class Fare implements Serializable {

    private String code;
    private String discount;
    private String grossPrice;
    private String netPrice;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * discount and grossPrice can be written here, but no getter in this class returns them.
     */
    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setGrossPrice(String grossPrice) {
        this.grossPrice = grossPrice;
    }

    public String getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(String netPrice) {
        this.netPrice = netPrice;
    }
}
