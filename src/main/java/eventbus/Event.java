/*
 * Abstract marker for events; the bus matches listeners by each event's exact runtime class.
 */
package eventbus;

public abstract class Event {
}
