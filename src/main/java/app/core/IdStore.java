/*
 * Keeps an internal list of ids and hands out snapshot copies taken under the list's lock.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public class IdStore implements IdsSource {

    private final List<String> ids;

    public IdStore() {
        this.ids = new ArrayList<String>();
    }

    @Override
    public List<String> getIds() {
        synchronized (this.ids) {
            return new ArrayList<String>(this.ids);
        }
    }
}
