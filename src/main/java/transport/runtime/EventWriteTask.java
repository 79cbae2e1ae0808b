/*
 * Work unit the work scheduler runs after SchedulerTask has prepared an event: it saves the event
 * and payload to the scheduler's store, then asks the uploader to upload the event.
 */
package transport.runtime;

import transport.EventPayload;
import transport.TransportContext;
import work.WorkScheduler;

final class EventWriteTask implements WorkScheduler.Task {


    private final DefaultScheduler scheduler;
    private final TransportContext event;
    private final EventPayload context;

    private EventWriteTask(DefaultScheduler scheduler, TransportContext event, EventPayload context) {
        this.scheduler = scheduler;
        this.event = event;
        this.context = context;
    }

    public static WorkScheduler.Task create(DefaultScheduler scheduler, TransportContext event,
                                            EventPayload context) {
        return new EventWriteTask(scheduler, event, context);
    }

    @Override
    public Object execute() {
        // Persisting comes before the upload request, so the stored copy already exists when the
        // upload is requested.
        scheduler.eventStore.persist(event, context);
        scheduler.uploader.upload(event, 1);
        // The task has no result to report.
        return null;
    }
}
