/*
 * Creates the EventStore from a Clock by delegating to EventStore.create.
 */
package transport.runtime;

import time.Clock;
import uploader.EventStore;

public abstract class SchedulingModule {

  static EventStore createEventStore(Clock config) {

      return EventStore.create(config);

  }
}
