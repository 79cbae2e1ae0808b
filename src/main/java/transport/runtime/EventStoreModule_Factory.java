/*
 * Supplies an EventStore that SchedulingModule.createEventStore builds from the Clock the provider
 * returns, making a new store on each get.
 */
package transport.runtime;

import app.inject.Factory;
import app.inject.Preconditions;
import providers.Provider;
import time.Clock;
import uploader.EventStore;

public final class EventStoreModule_Factory implements Factory<EventStore> {
  private final Provider<Clock> configProvider;

  public EventStoreModule_Factory(Provider<Clock> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public EventStore get() {
    return provideEventStore(configProvider.get());
  }

  public static EventStoreModule_Factory create(Provider<Clock> configProvider) {
    return new EventStoreModule_Factory(configProvider);
  }

  public static EventStore provideEventStore(Clock config) {
    // The module's result goes through Preconditions.checkNotNull, with a message naming the
    // non-nullable provides rule, before it is returned.
    return Preconditions.checkNotNull(SchedulingModule.createEventStore(config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
