/*
 * Dependency-injection factory for DefaultScheduler that holds one provider per constructor
 * argument. get pulls a value from every provider and builds a new scheduler. create wraps the
 * providers, and newInstance builds a scheduler from values already in hand.
 */
package transport.runtime;

import java.util.concurrent.Executor;

import backends.BackendRegistry;
import app.inject.Factory;
import persistence.SqliteEventStore;
import providers.Provider;
import uploader.Uploader;
import work.WorkScheduler;

public final class DefaultScheduler_Factory implements Factory<DefaultScheduler> {
  private final Provider<Executor> executorProvider;

  private final Provider<BackendRegistry> backendRegistryProvider;

  private final Provider<Uploader> uploaderProvider;

  private final Provider<SqliteEventStore> eventStoreProvider;

  private final Provider<WorkScheduler> workSchedulerProvider;

  public DefaultScheduler_Factory(
      Provider<Executor> executorProvider,
      Provider<BackendRegistry> backendRegistryProvider,
      Provider<Uploader> uploaderProvider,
      Provider<SqliteEventStore> eventStoreProvider,
      Provider<WorkScheduler> workSchedulerProvider) {
    this.executorProvider = executorProvider;
    this.backendRegistryProvider = backendRegistryProvider;
    this.uploaderProvider = uploaderProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.workSchedulerProvider = workSchedulerProvider;
  }

  @Override
  public DefaultScheduler get() {
    // Each call builds a new DefaultScheduler; whether the dependencies are shared depends on what
    // the providers return.
    return newInstance(executorProvider.get(), backendRegistryProvider.get(), uploaderProvider.get(), eventStoreProvider.get(), workSchedulerProvider.get());
  }

  public static DefaultScheduler_Factory create(
      Provider<Executor> executorProvider,
      Provider<BackendRegistry> backendRegistryProvider,
      Provider<Uploader> uploaderProvider,
      Provider<SqliteEventStore> eventStoreProvider,
      Provider<WorkScheduler> workSchedulerProvider) {
    return new DefaultScheduler_Factory(executorProvider, backendRegistryProvider, uploaderProvider, eventStoreProvider, workSchedulerProvider);
  }

  public static DefaultScheduler newInstance(Executor executor, BackendRegistry backendRegistry,
      Uploader uploader, SqliteEventStore eventStore, WorkScheduler workScheduler) {
    return new DefaultScheduler(executor, backendRegistry, uploader, eventStore, workScheduler);
  }
}
