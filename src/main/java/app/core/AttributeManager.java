package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.log.AppLog;

import app.service.ServiceProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds at most 40 attributes keyed by lower-cased name. The three reserved names are written only
 * with overrideReserved set.
 */
public class AttributeManager implements AttributeSerializer {

    /**
     * List of reserved names that can't be used by the developer.
     */
    private static final List<String> RESERVED_NAMES = new ArrayList<String>();
    static {
        // Stored lower-cased because isReservedName lower-cases the name before the lookup.
        RESERVED_NAMES.add("OSVersion".toLowerCase());
        RESERVED_NAMES.add("AppVersion".toLowerCase());
        RESERVED_NAMES.add("ConnectionType".toLowerCase());
    }

    private final ServiceProvider serviceProvider;

    /**
     * Attributes keyed by their lower-cased name.
     */
    private final Map<String, Attribute> attributes;

    public AttributeManager(ServiceProvider serviceProvider) {
        this.serviceProvider = serviceProvider;
        this.attributes = new ConcurrentHashMap<String, Attribute>();
        // These calls pass true because the names are reserved and would otherwise be refused. The
        // map is empty here, so the limit of 40 can't block them.
        this.setAttributeValue("AppVersion", readAppVersion(), true);
        this.setAttributeValue("OSVersion", readOsVersion(), true);
        // A provider rather than a fixed value, so the connection type is read again on every
        // getAttributes call.
        this.setAttributeProvider("ConnectionType", new Attribute.ValueProvider() {
            @Override
            public String getValue() {
                return readConnectionType();
            }
        }, true);
    }

    private String readAppVersion() {
        Context context = this.serviceProvider.getContext();

        // If the package isn't found, this falls through and returns null.
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // do nothing
        }

        return null;
    }

    private String readConnectionType() {
        return this.serviceProvider.getConnectionManager().getConnectionType();
    }

    private String readOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Checks that the value is at most 50 characters long.
     * @param name attribute name used in the log message
     * @param value value to check
     * @return true if the value fits the limit
     */
    private boolean isValueWithinLimit(String name, String value) {
        // Both callers trim the value first, so surrounding spaces don't count toward the 50.
        if (value.length() > 50) {
            if (AppLog.isErrorEnabled()) {
                AppLog.error(String.format("Attribute '%s' exceeds maximum allowed length of %d characters.", name, 50));
            }

            return false;
        }
        return true;
    }

    /**
     * Checks whether a new attribute with this name would exceed the limit of 40 attributes.
     * @param name attribute name
     * @return true if the attribute can't be added
     */
    private boolean isLimitReached(String name) {
        // Replacing an existing name is allowed at 40 entries; only a new key is refused. With 40
        // stored, an existing "plan" passes and a new "tier" fails.
        if (this.attributes.size() >= 40 && !this.attributes.containsKey(name.toLowerCase())) {
            if (AppLog.isErrorEnabled()) {
                AppLog.error(String.format("You have exceeded the maximum number of User Attributes. Attribute '%s' won't be set.", name));
            }

            return true;
        }

        return false;
    }

    private boolean isReservedName(String name) {
        return RESERVED_NAMES.contains(name.toLowerCase());
    }

    /**
     * Sets an attribute whose value is read from the provider; a null provider removes the attribute.
     * @param name attribute name
     * @param provider value provider
     * @param overrideReserved allows setting reserved names
     */
    private void setAttributeProvider(String name, Attribute.ValueProvider provider, boolean overrideReserved) {
        // Trimmed before the checks, so " OSVersion " is still caught as reserved.
        name = StringUtils.trim(name);
        if (StringUtils.isEmpty(name)) {
            if (AppLog.isErrorEnabled()) {
                AppLog.error("Attribute name cannot be empty.");
            }

            return;
        }

        if (!overrideReserved && this.isReservedName(name)) {
            if (AppLog.isErrorEnabled()) {
                AppLog.error(String.format("Attribute '%s' is reserved and it's value cannot be changed.", name));
            }

            return;
        }

        // A removal targets a key that is present, so the limit never blocks it.
        if (this.isLimitReached(name)){
            return;
        }

        if (provider == null) {
            this.attributes.remove(name.toLowerCase());
        } else {
            // The key is lower-cased but the Attribute keeps the trimmed name in its own case, and
            // that is what getAttributes returns.
            this.attributes.put(name.toLowerCase(), new Attribute(name, provider));
        }
    }

    /**
     * Sets an attribute with a fixed value; an empty value removes the attribute.
     * @param name attribute name
     * @param value attribute value
     * @param overrideReserved allows setting reserved names
     */
    private void setAttributeValue(String name, String value, boolean overrideReserved) {
        name = StringUtils.trim(name);
        value = StringUtils.trim(value);
        if (StringUtils.isEmpty(name)) {
            if (AppLog.isErrorEnabled()) {
                AppLog.error("Attribute name cannot be empty.");
            }

            return;
        }

        if (!overrideReserved && this.isReservedName(name)) {
            if (AppLog.isErrorEnabled()) {
                AppLog.error(String.format("Attribute '%s' is reserved and it's value cannot be changed.", name));
            }

            return;
        }

        if (this.isLimitReached(name)){
            return;
        }

        // An empty value deletes the attribute instead of storing it.
        if (StringUtils.isEmpty(value)) {
            this.attributes.remove(name.toLowerCase());
        } else if (this.isValueWithinLimit(name, value)) {
            this.attributes.put(name.toLowerCase(), new Attribute(name, value));
        }
    }

    /**
     * Serializes the attributes as encoded "name=value" pairs separated by ';'.
     */
    @Override
    public String serialize() {
        Map<String, String> attrs = getAttributes();

        StringBuilder builder = new StringBuilder();
        boolean initial = true;
        // getAttributes returns a HashMap, so the pair order isn't fixed. Two attributes give
        // "a=1;b=2", with no trailing ';'.
        for (Map.Entry<String, String> attr : attrs.entrySet()) {
            if (!initial) {
                builder.append(";");
            } else {
                initial = false;
            }

            builder.append(UrlEncoder.encode(attr.getKey()));
            builder.append("=");
            builder.append(UrlEncoder.encode(attr.getValue()));
        }

        return builder.toString();
    }

    /**
     * Returns the trimmed, non-empty attribute values that fit the length limit.
     * @return attribute values keyed by name
     */
    public Map<String, String> getAttributes() {
        Map<String, String> result = new HashMap<String, String>();
        // A copy of the values, so provider calls run over a fixed list.
        List<Attribute> attrs = new ArrayList<Attribute>(this.attributes.values());
        for (Attribute attr : attrs) {
            String value = attr.getValue();
            // Provider values never pass the set-time trim and length checks, so they are checked
            // here. A null, blank or over-long result leaves the attribute out.
            value = value == null ? null : value.trim();
            if (value != null && value.length() > 0 && isValueWithinLimit(attr.getName(), value)) {
                result.put(attr.getName(), value);
            }
        }

        return result;
    }
}
