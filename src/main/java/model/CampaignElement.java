/*
 * One element of a campaign: element name, chosen variant name and content, and its position.
 */
package model;

public class CampaignElement {

    private final String elementName;
    private final String variantName;
    private final String variantContent;
    /**
     * Sort position as given; the class neither checks it nor enforces uniqueness.
     */
    private final int order;
    /**
     * Written through setId only; this class offers no getter for it.
     */
    private long id;

    public CampaignElement(String elementName, String variantName, String variantContent, int order) {
        this.elementName = elementName;
        this.variantName = variantName;
        this.variantContent = variantContent;
        this.order = order;
    }

    public String getElementName() {
        return elementName;
    }

    public String getVariantName() {
        return variantName;
    }

    public String getVariantContent() {
        return variantContent;
    }

    public int getOrder() {
        return order;
    }

    public void setId(long id) {
        this.id = id;
    }
}
