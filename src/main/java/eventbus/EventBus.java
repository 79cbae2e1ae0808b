/*
 * Keeps listener lists keyed by exact event class and, on post, calls each listener registered for
 * that class synchronously on the posting thread, in registration order.
 */
package eventbus;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each posted event to the listeners registered for its class.
 */
public class EventBus {

    private final Map<Class<?>, List<EventListener>> listeners = new ConcurrentHashMap<>();

    /**
     * Only the class of the sample event matters, and a listener added twice is called twice.
     */
    public void register(EventListener listener, Event type) {
        List<EventListener> list = listeners.get(type.getClass());
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            listeners.put(type.getClass(), list);
        }
        list.add(listener);
    }

    public void post(Event event) {
        List<EventListener> list = listeners.get(event.getClass());
        if (list != null) {
            for (EventListener listener : list) {
                listener.onCampaignRemoved(event);
            }
        }
    }
}
