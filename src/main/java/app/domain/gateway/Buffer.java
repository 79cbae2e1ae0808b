/*
 * Contract for reading recent searches and removing one of them.
 */
package app.domain.gateway;

import java.util.ArrayList;

import model.RecentSearch;

public interface Buffer {
    ArrayList<RecentSearch> getItems();
    void remove(RecentSearch recentSearch);
}
