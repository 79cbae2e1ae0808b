/*
 * Schedules events for sending. schedule hands a SchedulerTask to the executor; that task looks up
 * the backend, prepares the payload and queues an EventWriteTask, which persists and uploads the
 * event. The fields are package-private so both tasks read the registry, store, uploader and work
 * scheduler straight from this instance.
 */
package transport.runtime;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import backends.BackendRegistry;
import callback.Callback;
import persistence.SqliteEventStore;
import transport.EventPayload;
import transport.TransportContext;
import transport.TransportRuntime;
import uploader.Uploader;
import work.WorkScheduler;

public class DefaultScheduler implements Scheduler  {
  /**
   * Named after TransportRuntime, so messages from both tasks appear under that logger.
   */
  static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());
  private final Executor executor;
  final WorkScheduler workScheduler;
  final BackendRegistry backendRegistry;
  final Uploader uploader;
  final SqliteEventStore eventStore;

  public DefaultScheduler(Executor executor, BackendRegistry backendRegistry,
      Uploader uploader, SqliteEventStore eventStore, WorkScheduler workScheduler) {
    this.executor = executor;
    this.backendRegistry = backendRegistry;
    this.uploader = uploader;
    this.eventStore = eventStore;
    this.workScheduler = workScheduler;
  }

  @Override
  public void schedule(TransportContext event, EventPayload context, Callback callback) {
    // Returns at once; the callback receives the outcome from wherever the executor runs the task.
    executor.execute(SchedulerTask.create(this, event, callback, context));
  }

}
