/*
 * Stores campaign lists with their campaigns, elements and scripts, plus configurations and queued
 * actions, in a SQLite database. A cache maps routes to configurations and configuration ids to
 * campaign lists. Campaign-list and action reads take the read side of a read-write lock; methods
 * that may write take the write side, and the private loader runs under whichever lock its caller
 * holds. Callers pair open and close: a counter opens the helper on the first open and closes it
 * on the last close. A reset asked for while the count is above zero waits for that last close,
 * which deletes the database file and replaces the cache.
 */
package app.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import model.Action;
import model.Campaign;
import model.CampaignElement;
import model.CampaignList;
import model.CampaignScript;
import model.Configuration;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class DatabaseStore implements Repository {

    /**
     * File name given to the helper and later to deleteDatabase, so both act on the same database.
     */
    private final String dbName;
    private final Context context;
    /**
     * Allows many readers at once or one writer alone; reset also takes it so the file is not
     * deleted under a running query.
     */
    private final ReentrantReadWriteLock rwLock;
    private final PersistenceManager dbHelper;
    /**
     * Monitor guarding changes to openCount together with needsReset, so open, close and reset see
     * them as one consistent pair.
     */
    private final Object syncLock = new Object();
    /**
     * Number of open calls not yet matched by close; the helper is open while this is above zero.
     */
    private final AtomicInteger openCount = new AtomicInteger();
    private final AtomicBoolean resetPending = new AtomicBoolean();
    /**
     * Not final because reset swaps in an empty cache after deleting the file.
     */
    private TripCache cache = new TripCache();

    /**
     * Set by reset when the store is still open; read and cleared only under syncLock.
     */
    private boolean needsReset = false;

    public DatabaseStore(Context context) {
        dbName = "MMTAppDB.sqlite";
        DatabaseHelper helper = new DatabaseHelper(context, dbName);
        dbHelper = new PersistenceManager(helper);
        this.context = context;
        rwLock = new ReentrantReadWriteLock();
    }

    /**
     * Returns the cached list for this configuration's id, or builds it from the tables: the
     * experience row, then each campaign filled with its elements and scripts, then the campaigns
     * appended to the list. It takes no lock itself, so callers must hold rwLock. A null result is
     * cached too, but the HashMap reads it back as a miss, so the next call queries again.
     */
    private CampaignList loadTrip(Configuration configuration) {
        CampaignList list = cache.getTrip(configuration);
        if (list != null) {
            return list;
        }

        SQLiteDatabase db = dbHelper.getDatabase();
        list = ExperienceTable.findByConfiguration(db, configuration);
        if (list != null) {
            List<Campaign> campaigns = CampaignTable.findByExperience(db, list.getId());
            for (Campaign campaign : campaigns) {
                List<CampaignElement> elements = ElementTable.findByCampaign(db, campaign.getId());
                for (CampaignElement element : elements) {
                    campaign.getElements().add(element);
                }
                List<CampaignScript> scripts = CampaignScriptTable.findByCampaign(db, campaign.getId());
                for (CampaignScript script : scripts) {
                    campaign.getScripts().add(script);
                }
            }
            for (Campaign campaign : campaigns) {
                list.getCampaigns().add(campaign);
            }
        }

        cache.putTrip(configuration, list);
        return list;
    }

    @Override
    public CampaignList getExperience(Configuration configuration) {
        // A read lock is enough here even though loadTrip may fill the cache, because cache writes
        // go through the cache's own lock.
        rwLock.readLock().lock();
        try {
            return loadTrip(configuration);
        }
        finally {
            rwLock.readLock().unlock();
        }
    }

    @Override
    public void updateCookies(Configuration configuration, String pdCookie, String srvCookie) {
        rwLock.writeLock().lock();
        try {
            ConfigurationTable.updateCookies(dbHelper.getDatabase(), configuration, pdCookie, srvCookie);
        }
        finally {
            rwLock.writeLock().unlock();
        }
    }

    @Override
    public void saveAction(Action action) {
        rwLock.writeLock().lock();
        try {
            // Removes the stored row for this action; the write lock keeps this from overlapping
            // any other database access.
            ActionTable.delete(dbHelper.getDatabase(), action);
        }
        finally {
            rwLock.writeLock().unlock();
        }
    }

    @Override
    public void close() {
        synchronized (syncLock) {
            // Only the call that brings the count to zero closes the helper and then runs a reset
            // that was put off while the store was open; reset re-enters syncLock, which Java
            // monitors allow. Example: open, open and reset (put off) are followed by close, which
            // leaves 1, then close again reaches 0 and deletes the file.
            if (openCount.decrementAndGet() == 0) {
                dbHelper.close();
                if (needsReset) {
                    reset();
                }
            }
        }
    }

    @Override
    public void addAction(Configuration configuration, Action action) {
        rwLock.writeLock().lock();
        try {
            // The action is inserted only when a campaign list exists for the configuration,
            // linked to both ids; otherwise nothing is stored.
            CampaignList list = loadTrip(configuration);
            if (list != null) {
                ActionTable.insert(dbHelper.getDatabase(), configuration.getId(), list.getId(), action);
            }
        }
        finally {
            rwLock.writeLock().unlock();
        }
    }

    @Override
    public void saveExperience(Configuration configuration, CampaignList data) {
        rwLock.writeLock().lock();
        try {
            SQLiteDatabase db = dbHelper.getDatabase();
            long experiencesId = ExperienceTable.insert(db, configuration);
            // A -1 id counts as a failed insert; the exception passes through the finally, which
            // releases the lock, and no campaign rows are written.
            if (experiencesId == -1) {
                throw new IllegalStateException("Experiences insert has failed (incorrect configuration?)");
            }
            List<Campaign> campaignList = data.getCampaigns();
            for (Campaign campaign : campaignList) {
                // Each campaign's new row id becomes the parent key for its elements and scripts.
                long campaignId = CampaignTable.insert(db, experiencesId, campaign);
                for (CampaignElement element : campaign.getElements()) {
                    ElementTable.insert(db, campaignId, element);
                }
                for (CampaignScript script : campaign.getScripts()) {
                    CampaignScriptTable.insert(db, campaignId, script);
                }
            }
            // The caller's object gets the new id and goes into the cache, so later getExperience
            // calls for this configuration return this same instance without a query.
            data.setId(experiencesId);
            cache.putTrip(configuration, data);
        }
        finally {
            rwLock.writeLock().unlock();
        }
    }

    @Override
    public Configuration getConfiguration(String siteName, String siteUrl, boolean sandbox) {
        // Takes the write lock because findOrCreate may insert a row. The result is cached by
        // route, so repeat calls with the same siteName, siteUrl and flag skip the database.
        rwLock.writeLock().lock();
        try {
            RouteKey of = RouteKey.of(siteName, siteUrl, sandbox);
            Configuration configuration = cache.getRoute(of);
            if (configuration == null) {
                configuration = ConfigurationTable.findOrCreate(dbHelper.getDatabase(), siteName, siteUrl, sandbox);
                cache.putRoute(of, configuration);
            }

            return configuration;
        }
        finally {
            rwLock.writeLock().unlock();
        }
    }

    @Override
    public Action getAction() {
        rwLock.readLock().lock();
        try {
            SQLiteDatabase db = dbHelper.getDatabase();
            // Returns null when no action is stored, or when its configuration id matches neither
            // a cached route nor a table row.
            Action action = ActionTable.findFirst(db);
            if (action == null) {
                return null;
            }

            long configurationId = action.getConfigurationId();
            // Scans the cached routes first; on a miss, the row found in the table is cached under
            // a key built from its domain, url and config id.
            Configuration info = cache.findRouteById(configurationId);
            if (info == null) {
                info = ConfigurationTable.findById(db, configurationId);
                if (info != null) {
                    RouteKey of = RouteKey.of(info.getDomain(), info.getUrl(), info.getConfigId());
                    cache.putRoute(of, info);
                }
            }
            if (info != null) {
                action.setConfiguration(info);
                return action;
            }

            return null;
        }
        finally {
            rwLock.readLock().unlock();
        }
    }

    /**
     * Deletes the database file and empties the cache only when no open call is outstanding;
     * otherwise it sets needsReset and the last close performs the reset.
     */
    @SuppressLint("UseSparseArrays")
    public void reset() {
        synchronized (syncLock) {
            if (openCount.get() != 0) {
                needsReset = true;
                return;
            }

            // The write lock waits for any running read or write to finish before the file is
            // deleted.
            rwLock.writeLock().lock();
            try {
                context.deleteDatabase(dbName);
                cache = new TripCache();
                needsReset = false;
            }
            finally {
                rwLock.writeLock().unlock();
            }
        }
    }

    @Override
    public void open() {
        synchronized (syncLock) {
            // Only the first open, which moves the count from 0 to 1, opens the helper; later
            // opens just add to the count.
            if (openCount.getAndIncrement() == 0) {
                dbHelper.open();
            }
        }
    }

    /**
     * Cache key for a configuration made of two strings and a flag, compared by value.
     */
    private static final class RouteKey {

        private final String origin;
        private final String destination;
        private final boolean roundTrip;

        private RouteKey(String origin, String destination, boolean roundTrip) {
            this.origin = origin;
            this.destination = destination;
            this.roundTrip = roundTrip;
        }

        public static RouteKey keyOf(Configuration configuration) {
            return RouteKey.of(configuration.getDomain(), configuration.getUrl(), configuration.getConfigId());
        }

        public static RouteKey of(String origin, String destination, boolean roundTrip) {
            return new RouteKey(origin, destination, roundTrip);
        }

        /**
         * origin and destination must be non-null, since equals and hashCode call methods on them.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            RouteKey key = (RouteKey) o;
            return roundTrip == key.roundTrip
                        && origin.equals(key.origin)
                        && destination.equals(key.destination);
        }

        @Override
        public int hashCode() {
            // Uses the usual 31-multiplier mix: for string hashes h1 and h2 with the flag true,
            // the result is (31*h1 + h2)*31 + 1.
            int result = origin.hashCode();
            result = 31 * result + destination.hashCode();
            result = 31 * result + (roundTrip ? 1 : 0);
            return result;
        }
    }

    /**
     * Inner cache with its own read-write lock, separate from rwLock, so it can be updated while
     * callers hold only the store's read lock. It maps configuration ids to campaign lists and
     * route keys to configurations.
     */
    private final class TripCache {

        @SuppressLint("UseSparseArrays")
        private final Map<Long, CampaignList> tripsById;
        private final Map<String, Object> keyed;
        private final Map<RouteKey, Configuration> routes;
        private final Lock readLock;
        private final Lock writeLock;

        public TripCache() {
            routes = new HashMap<>();
            tripsById = new HashMap<>();
            keyed = new HashMap<>();

            ReadWriteLock tripLock = new ReentrantReadWriteLock();
            readLock = tripLock.readLock();
            writeLock = tripLock.writeLock();
        }

        /**
         * Finds a configuration by scanning every cached route and returning the first one with
         * that id, or null; the cost grows with the number of cached routes.
         */
        public Configuration findRouteById(long id) {
            readLock.lock();
            try {
                Iterator<Map.Entry<RouteKey, Configuration>> iterator = routes.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<RouteKey, Configuration> entry = iterator.next();
                    if (entry.getValue().getId() == id) {
                        return entry.getValue();
                    }
                }
                return null;
            }
            finally {
                readLock.unlock();
            }
        }

        public Configuration getRoute(RouteKey of) {
            readLock.lock();
            try {
                return routes.get(of);
            }
            finally {
                readLock.unlock();
            }
        }

        public CampaignList getTrip(Configuration configuration) {
            readLock.lock();
            try {
                // The map is keyed by the configuration's id, boxed to Long.
                return tripsById.get(configuration.getId());
            }
            finally {
                readLock.unlock();
            }
        }

        public void putRoute(RouteKey routeKey, Configuration configuration) {
            writeLock.lock();
            try {
                routes.put(routeKey, configuration);
            }
            finally {
                writeLock.unlock();
            }
        }

        public void putTrip(Configuration configuration, CampaignList list) {
            writeLock.lock();
            try {
                tripsById.put(configuration.getId(), list);
            }
            finally {
                writeLock.unlock();
            }
        }

    }
}
