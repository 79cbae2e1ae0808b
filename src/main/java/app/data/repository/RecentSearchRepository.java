package app.data.repository;

import com.syvino.nationalexpress.data.persistence.PersistRecentSearches;

import java.util.ArrayDeque;
import java.util.ArrayList;

import model.RecentSearch;

import app.util2.AppUtils;

import app.domain.gateway.Buffer;

import app.mapper2.RecentSearchMapper;

/**
 * Handles the recent searches by delegating the operations to the persist layer. It acts as a
 * facade between the business logic and the data manipulation.
 */
public class RecentSearchRepository implements Buffer {

	/**
	 * Checks against all the current items if the supplied one is not already in memory. To be
	 * considered a duplicate the origin and destination stops and all the other search values
	 * have to be the same.
	 *
 	 * @param item the object to be added in the iterable.
	 * @param items the actual iterable where we have the current items stored.
	 * @return true if a similar item is already present.
	 */
	private boolean isDuplicate(RecentSearch item, ArrayDeque<RecentSearch> items) {
		// Stop names are compared ignoring case, so "Leeds" and "LEEDS" count as the same stop.
		// Direction, mode and dates must match exactly.
		for (RecentSearch element : items) {
			if (item.getOrigin().getName().equalsIgnoreCase(element.getOrigin().getName())
				&& item.getDestination().getName().equalsIgnoreCase(element.getDestination().getName())
				&& item.getDirection() == element.getDirection()
				&& item.getMode() == element.getMode()
				&& AppUtils.arraysEqual(item.getDates(), element.getDates())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Builds a new list from the database on each call, so changes made to the returned list are
	 * never written back.
	 */
	@Override public ArrayList<RecentSearch> getItems() {
		return new ArrayList<>(
			RecentSearchMapper.toSearches(PersistRecentSearches.retrieveFromDatabase()));
	}

	/**
	 * A duplicate leaves the stored searches and their order untouched. Otherwise the new search
	 * goes first and the whole stored list is replaced.
	 */
	@Override public void remove(RecentSearch item) {
		// We get everything into an ArrayDeque
		ArrayDeque<RecentSearch> items = new ArrayDeque<>(
			RecentSearchMapper.toSearches(PersistRecentSearches.retrieveFromDatabase()));

		// We don't add duplicates in the database.
		if (!isDuplicate(item, items)) {
			// We add the new item at the beginning of the deque(analogous to a list in this case)
			items.addFirst(item);

			// We keep only the maximum of allowed recent searches by removing from the end
			// of the deque
			if (items.size() > 3) {
				// Only one item is dropped, because only one was added. For example, three stored
				// searches plus the new one make four, and the oldest is removed to leave three.
				items.removeLast();
			}
			// We clear the last recent searches, since we have now everything in the deque
			PersistRecentSearches.clear();

			// And we put this collection into our database
			PersistRecentSearches.storeToDatabase(RecentSearchMapper.toPersistSearches(items));
		}
	}
}
