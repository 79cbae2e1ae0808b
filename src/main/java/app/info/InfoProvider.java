/*
 * Reads a string through CommonUtils on the first getValue call and caches it. The loaded flag,
 * not the value, marks the cache, so even a null result is kept and never fetched again.
 */
package app.info;

import android.content.Context;

import common.CommonUtils;

public class InfoProvider implements InfoSource {

    private final Context context;

    private String cachedValue;
    private boolean loaded = false;

    public InfoProvider(Context context) {
        this.context = context;
    }

    @Override
    public String getValue() {
        if(!loaded) {
            cachedValue = CommonUtils.getInfoValue(this.context);
            loaded = true;
        }
        if (cachedValue != null) {
            return cachedValue;
        }
        return null;
    }

}
