package experience;

/**
 * Names the configuration whose experience is asked for: site, service URL and sandbox flag.
 */
public class ExperienceRequest {

    private String accountNumber;
    private String postcode;
    private boolean favourite;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getPostcode() {
        return postcode;
    }

    public boolean isFavourite() {
        return favourite;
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
}
