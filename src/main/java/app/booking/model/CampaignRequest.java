/*
 * Mutable holder of an account number, postcode, favourite flag and campaign name, filled through
 * its setters and read back through its getters. The strings stay null and the flag false until
 * set.
 */
package app.booking.model;

/**
 * A campaign whose content was seen, with the site, service URL and sandbox flag it belongs to.
 */
public class CampaignRequest {

    private String accountNumber;
    private String postcode;
    private boolean favourite;
    private String campaignName;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getPostcode() {
        return postcode;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }
}
