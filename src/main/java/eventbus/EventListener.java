/*
 * Callback the bus invokes with each event posted to its registered class.
 */
package eventbus;

public interface EventListener {

    void onCampaignRemoved(Event event);
}
