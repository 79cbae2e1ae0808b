/*
 * Static pass-throughs: resolve returns Resolver.resolve of its argument; create returns
 * BaseFacade.newInstance().
 */
package app.util.facade;

import callbacks.LocationsCallbacks;

public final class ResolverFacade extends BaseFacade {
    public static LocationsCallbacks resolve(LocationsCallbacks resolveParam) {
        return Resolver.resolve(resolveParam);
    }

    public static Object create() {
        return BaseFacade.newInstance();
    }
}
