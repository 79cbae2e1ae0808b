/*
 * Converts locations among three forms: server search results, the domain Location2, and four
 * persisted kinds for origins, destinations, favorites and recents. Every single-item mapper
 * copies the same five values (id, name, latitude, longitude, market), so converting to a
 * persisted kind and back copies the same five values each way. The list mappers apply a
 * single-item mapper to each element and keep the input order. None of them checks its input for
 * null.
 */
package app.mapper2;

import com.syvino.nationalexpress.data.api.response.locations.ServerLocation;
import com.syvino.nationalexpress.data.persistence.PersistLocationDestination;
import com.syvino.nationalexpress.data.persistence.PersistLocationFavorites;
import com.syvino.nationalexpress.data.persistence.PersistLocationOrigin;
import com.syvino.nationalexpress.data.persistence.PersistLocationRecents;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import model.Location2;

public class LocationMapper {
    /**
     * The server list must be non-null; an empty list gives an empty result.
     */
    public static ArrayList<Location2> mapServerLocations(ArrayList<ServerLocation> serverLocations) {
        ArrayList<Location2> locations=new ArrayList<>();
        for (ServerLocation serverLocation : serverLocations) {
            locations.add(serverLocationToLocation(serverLocation));
        }
        return locations;
    }
    /**
     * Copies the five shared fields from a stored destination; the argument must be non-null.
     */
    public static  Location2 destinationToLocation(PersistLocationDestination persistLocationDestination){
        Location2 l =new Location2();
        l.setId(persistLocationDestination.getmId());
        l.setName(persistLocationDestination.getmName());
        l.setLat(persistLocationDestination.getmLat());
        l.setLon(persistLocationDestination.getmLon());
        l.setMarket(persistLocationDestination.getmMarket());
        return l;
    }
    /**
     * Same five-field copy, for a stored favorite.
     */
    public static  Location2 favoriteToLocation(PersistLocationFavorites location){
        Location2 l =new Location2();
        l.setId(location.getmId());
        l.setName(location.getmName());
        l.setLat(location.getmLat());
        l.setLon(location.getmLon());
        l.setMarket(location.getmMarket());
        return l;
    }
    /**
     * Same five-field copy, for a stored origin.
     */
    public static  Location2 originToLocation(PersistLocationOrigin persistLocationOrigin){
        Location2  l =new Location2();
        l.setId(persistLocationOrigin.getmId());
        l.setName(persistLocationOrigin.getmName());
        l.setLat(persistLocationOrigin.getmLat());
        l.setLon(persistLocationOrigin.getmLon());
        l.setMarket(persistLocationOrigin.getmMarket());
        return l;
    }
    /**
     * Same five-field copy, for a stored recent entry.
     */
    public static  Location2 recentToLocation(PersistLocationRecents persistLocationRecents){

        Location2  l =new Location2();
        l.setId(persistLocationRecents.getmId());
        l.setName(persistLocationRecents.getmName());
        l.setLat(persistLocationRecents.getmLat());
        l.setLon(persistLocationRecents.getmLon());
        l.setMarket(persistLocationRecents.getmMarket());
        return l;
    }
    /**
     * Server fields use different getter names for id and name, but they land in the same id and
     * name slots as the persisted kinds.
     */
    public static  Location2 serverLocationToLocation(ServerLocation serverLocation){

        Location2 location=new Location2();
        location.setId(serverLocation.getmIdLocation());
        location.setName(serverLocation.getmNameLocation());
        location.setLat(serverLocation.getmLat());
        location.setLon(serverLocation.getmLon());
        location.setMarket(serverLocation.getmMarket());
        return location;
    }

    /**
     * Reverse of destinationToLocation; it creates a new persisted destination object each call,
     * holding the same five values.
     */
    public static PersistLocationDestination locationToDestination(Location2 location) {
        PersistLocationDestination p=new PersistLocationDestination();

        p.setmId(location.getId());
        p.setmName(location.getName());
        p.setmLat(location.getLat());
        p.setmLon(location.getLon());
        p.setmMarket(location.getMarket());

        return p;
    }

    /**
     * Reverse of favoriteToLocation, building a new persisted favorite.
     */
    public static PersistLocationFavorites locationToFavorite(Location2 location) {
        PersistLocationFavorites p=new PersistLocationFavorites();

        p.setmId(location.getId());
        p.setmName(location.getName());
        p.setmLat(location.getLat());
        p.setmLon(location.getLon());
        p.setmMarket(location.getMarket());
        return p;
    }

    /**
     * Reverse of originToLocation, building a new persisted origin.
     */
    public static PersistLocationOrigin locationToOrigin(Location2 location) {
        PersistLocationOrigin p=new PersistLocationOrigin();

        p.setmId(location.getId());
        p.setmName(location.getName());
        p.setmLat(location.getLat());
        p.setmLon(location.getLon());
        p.setmMarket(location.getMarket());
        return p;
    }

    /**
     * Reverse of recentToLocation, building a new persisted recent entry.
     */
    public static PersistLocationRecents locationToRecent(Location2 location) {
        PersistLocationRecents p=new PersistLocationRecents();

        p.setmId(location.getId());
        p.setmName(location.getName());
        p.setmLat(location.getLat());
        p.setmLon(location.getLon());
        p.setmMarket(location.getMarket());
        return p;
    }

    /**
     * Maps each stored destination in list order into a newly built ArrayList.
     */
    public static ArrayList<Location2> destinationsToLocations(List<PersistLocationDestination> destinations) {
        ArrayList<Location2> locations=new ArrayList<>();
        for (PersistLocationDestination destination : destinations) {
            locations.add(destinationToLocation(destination));
        }
        return locations;

    }
    /**
     * Same per-element mapping, for favorites.
     */
    public static ArrayList<Location2> favoritesToLocations(List<PersistLocationFavorites> favorites) {
        ArrayList<Location2> result=new ArrayList<>();
        for (PersistLocationFavorites favorite : favorites) {
            result.add(favoriteToLocation(favorite));
        }
        return result;
    }
    /**
     * Same per-element mapping, for origins.
     */
    public static  ArrayList<Location2> originsToLocations(List<PersistLocationOrigin> origins) {
        ArrayList<Location2> result=new ArrayList<>();
        for (PersistLocationOrigin origin : origins) {
            result.add(originToLocation(origin));
        }
        return result;
    }

    /**
     * Declared as List, though the value returned is an ArrayList built in input order.
     */
    public static List<Location2> recentsToLocations(List<PersistLocationRecents> recents) {
        ArrayList<Location2> result=new ArrayList<>();
        for (PersistLocationRecents recent : recents) {
            result.add(recentToLocation(recent));
        }
        return result;
    }

    /**
     * Converts domain locations to new persisted origins, keeping their order.
     */
    public static ArrayList<PersistLocationOrigin> locationsToOrigins(List<Location2> locations) {
        ArrayList<PersistLocationOrigin> result=new ArrayList<>();
        for (Location2 location : locations) {
            result.add(locationToOrigin(location));
        }
        return result;
    }

    /**
     * Converts domain locations to new persisted destinations, keeping their order.
     */
    public static ArrayList<PersistLocationDestination> locationsToDestinations(List<Location2> locations) {
        ArrayList<PersistLocationDestination> result=new ArrayList<>();
        for (Location2 location : locations) {
            result.add(locationToDestination(location));
        }
        return result;
    }

    /**
     * Walks the deque from head to tail and appends each mapped entry at the tail, so the returned
     * deque keeps the same head-first order.
     */
    public static ArrayDeque<PersistLocationRecents> locationsToRecents(ArrayDeque<Location2> recents) {
        ArrayDeque<PersistLocationRecents> result=new ArrayDeque<>();
        for (Location2 location : recents) {
            result.add(locationToRecent(location));
        }
        return result;

    }
}
