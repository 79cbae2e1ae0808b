/*
 * Runs on the scheduler's executor to route one event: it finds the backend named by the event,
 * lets it prepare the payload, queues an EventWriteTask with the prepared payload, and reports the
 * outcome through the callback.
 */
package transport.runtime;

import backends.TransportBackend;
import callback.Callback;
import transport.EventPayload;
import transport.TransportContext;

final class SchedulerTask implements Runnable {


    private final TransportContext event;
    private final Callback callback;
    private final EventPayload context;
    private final DefaultScheduler scheduler;

    private SchedulerTask(DefaultScheduler scheduler, TransportContext event,
                          Callback callback, EventPayload context) {
        this.scheduler = scheduler;
        this.event = event;
        this.callback = callback;
        this.context = context;
    }

    public static Runnable create(DefaultScheduler scheduler, TransportContext event,
                                  Callback callback, EventPayload context) {
        return new SchedulerTask(scheduler, event, callback, context);
    }

    @Override
    public void run() {
        try {
            TransportBackend backend = scheduler.backendRegistry.get(event.getBackendName());
            // An unregistered backend name is logged and passed to the callback as an
            // IllegalArgumentException, and nothing is queued.
            if (backend == null) {
                String error = String
                        .format("Transport backend '%s' is not registered", event.getBackendName());
                DefaultScheduler.logger.warning(error);
                callback.onResult(new IllegalArgumentException(error));
                return;
            }

            EventPayload prepared = backend.prepare(context);

            scheduler.workScheduler.schedule(EventWriteTask.create(scheduler, event, prepared));
            // Success is reported once the write is queued, before the event has been persisted or
            // uploaded.
            callback.onResult(null);
        } catch (Exception e) {
            // Any exception from the lookup, the prepare step or queueing is logged and passed to
            // the callback instead of escaping into the executor.
            DefaultScheduler.logger.warning("Error scheduling event " + e.getMessage());
            callback.onResult(e);
        }
    }


}
