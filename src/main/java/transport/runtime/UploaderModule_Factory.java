/*
 * Dependency-injection factory for the Uploader. get pulls the context, SQLite store, event store
 * and clock from their providers and hands them to UploaderModule.createUploader, so the API-level
 * choice is made on each call. create wraps the providers, and provideUploader works with values
 * already in hand.
 */
package transport.runtime;

import android.content.Context;

import app.inject.Factory;
import app.inject.Preconditions;
import persistence.SqliteEventStore;
import providers.Provider;
import time.Clock;
import uploader.EventStore;
import uploader.Uploader;

public final class UploaderModule_Factory implements Factory<Uploader> {
  private final Provider<Context> contextProvider;

  private final Provider<SqliteEventStore> schedulerProvider;

  private final Provider<EventStore> eventStoreProvider;

  private final Provider<Clock> configProvider;

  public UploaderModule_Factory(
      Provider<Context> contextProvider,
      Provider<SqliteEventStore> schedulerProvider,
      Provider<EventStore> eventStoreProvider,
      Provider<Clock> configProvider) {
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Uploader get() {
    return provideUploader(contextProvider.get(), schedulerProvider.get(), eventStoreProvider.get(), configProvider.get());
  }

  public static UploaderModule_Factory create(
      Provider<Context> contextProvider,
      Provider<SqliteEventStore> schedulerProvider,
      Provider<EventStore> eventStoreProvider,
      Provider<Clock> configProvider) {
    return new UploaderModule_Factory(contextProvider, schedulerProvider, eventStoreProvider, configProvider);
  }

  public static Uploader provideUploader(Context context, SqliteEventStore scheduler,
      EventStore eventStore, Clock config) {
    // The uploader from UploaderModule.createUploader goes through Preconditions.checkNotNull with
    // the given message before it is returned.
    return Preconditions.checkNotNull(UploaderModule.createUploader(context, scheduler, eventStore, config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
