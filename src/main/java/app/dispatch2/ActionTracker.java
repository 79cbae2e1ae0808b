/*
 * Records user actions and first-time content views for later dispatch.
 */
package app.dispatch2;

import app.booking.model.CampaignRequest;
import app.booking.model.StopInfo;

public interface ActionTracker
{

	void trackAction(StopInfo stopInfo);

	void trackContentSeen(CampaignRequest request);
}
