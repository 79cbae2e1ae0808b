package campaign;

import eventbus.Event;

/**
 * The stored campaigns of a site, service URL and sandbox flag were replaced.
 */
public class CampaignRemovedEvent extends Event {

    private final String accountNumber;
    private final String postcode;
    private final boolean favourite;

    public CampaignRemovedEvent(String accountNumber, String postcode, boolean favourite) {
        this.accountNumber = accountNumber;
        this.postcode = postcode;
        this.favourite = favourite;
    }

    /**
     * An event with no site, used to register for this type.
     */
    public static CampaignRemovedEvent createDefault() {
        return new CampaignRemovedEvent(null, null, false);
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getPostcode() {
        return postcode;
    }

    public boolean isFavourite() {
        return favourite;
    }
}
