package app.core;

/**
 * Named attribute with either a fixed value or a value provider.
 */
public class Attribute {

    public interface ValueProvider {

        String getValue();
    }

    //fields
    private final String name;

    private final String value;

    private final ValueProvider provider;

    public Attribute(String name, String value) {
        this.name = name;
        this.value = value;
        this.provider = null;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the fixed value, or the provider's value if there is none.
     * @return attribute value
     */
    public String getValue() {
        final String ret;
        // A fixed value wins. Otherwise the provider is asked on every call, so the result can
        // differ between calls.
        if (value == null) {
            if (provider != null) {
                ret = provider.getValue();
            } else {
                ret = null;
            }
        } else {
            ret = value;
        }
        return ret;
    }

    public Attribute(String name, ValueProvider provider) {
        this.name = name;
        this.provider = provider;
        this.value = null;
    }
}
