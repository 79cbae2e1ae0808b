/*
 * Turns tracked stops and first-time campaign views into stored actions and then asks the
 * dispatcher to send them. Both paths first fetch experiences for the account, postcode and
 * favourite flag and stop if none come back. Content views are de-duplicated in memory per key and
 * campaign name, and a CampaignRemovedEvent clears the names for its key so those views can be
 * tracked again.
 */
package app.dispatch2;

import app.booking.model.CampaignRequest;
import app.booking.model.StopInfo;

import campaign.CampaignRemovedEvent;

import eventbus.Event;
import eventbus.EventListener;

import experience.ExperienceRequest;

import app.log.AppLog;

import model.Action;
import model.Campaign;
import model.CampaignList;
import model.Configuration;

import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.service.ServiceProvider;

public class DefaultActionTracker
		implements ActionTracker, EventListener
{
	private final ServiceProvider       sdk;
	/**
	 * Maps a key from buildKey to the campaign names already reported for it; the inner HashSets
	 * are guarded by locking this map.
	 */
	private final Map<String, Set<String>> seenContent;

	public DefaultActionTracker(ServiceProvider sdk)
	{
		this.sdk = sdk;
		this.seenContent = new ConcurrentHashMap<>();
		sdk.getEventBus().register(this, CampaignRemovedEvent.createDefault());
	}

	private static String buildKey(String accountNumber, boolean isFavourite, String postcode)
	{
		// For example, account "A1", favourite true and postcode "N1" give "A1_1_N1".
		return String.format("%s_%d_%s", accountNumber, (isFavourite ? 1 : 0), postcode);
	}

	private CampaignList fetchExperiences(String accountNumber, String postcode, boolean isFavourite)
	{
		ExperienceRequest request = new ExperienceRequest();
		request.setAccountNumber(accountNumber);
		request.setPostcode(postcode);
		request.setFavourite(isFavourite);

		return sdk.getExperienceService().getExperiences(request);
	}

	private boolean markContentSeen(CampaignRequest campaignRequest)
	{
		// The lock makes the lookup, lazy creation and add atomic, so two concurrent calls for the
		// same campaign yield true only once.
		synchronized (seenContent)
		{
			String key = buildKey(campaignRequest.getAccountNumber(), campaignRequest.isFavourite(), campaignRequest.getPostcode());
			// Mark the action as seen
			Set<String> campaignSeenContent = seenContent.get(key);
			if (campaignSeenContent == null)
			{
				campaignSeenContent = new HashSet<>();
				seenContent.put(key, campaignSeenContent);
			}
			if (campaignSeenContent.contains(campaignRequest.getCampaignName()))
			{
				return false;
			}
			// The name is recorded before any dispatch, so it stays marked even if
			// dispatchContentSeen later gives up.
			campaignSeenContent.add(campaignRequest.getCampaignName());
			return true;
		}
	}

	private void scheduleAction(StopInfo stopInfo)
	{
		try
		{
			sdk.getRepository()
					.open();

			// Stamped with the current time and the attributes serialized at tracking time.
			Action action = new Action(stopInfo.getStopCode(),
					stopInfo.getStopName(),
					stopInfo.getCount(),
					stopInfo.getCity(),
					new Date(),
					sdk.getAttributeManager()
							.serialize());

			// The configuration is looked up by address, postcode and favourite flag, the same
			// values used to fetch experiences.
			Configuration configuration = sdk.getRepository()
					.getConfiguration(stopInfo.getAddress(),
							stopInfo.getPostcode(),
							stopInfo.isFavourite());

			sdk.getRepository()
					.addAction(configuration,
							action);
		}
		finally
		{
			sdk.getRepository()
					.close();
		}

		// Called after the repository is closed, so the dispatcher opens it again on its own.
		sdk.getDispatcher()
				.scheduleDispatch();
	}

	@Override
	public void trackAction(StopInfo stopInfo)
	{
		if (AppLog.isDebugEnabled())
		{
			AppLog.debug("Tracking action for '" + stopInfo.getStopCode() + "' for the page '" + stopInfo.getCity() + "'...");
		}

		// The fetched list is only used as a gate: a null result means no action is stored.
		CampaignList experiences = fetchExperiences(stopInfo.getAddress(),
				stopInfo.getPostcode(),
				stopInfo.isFavourite());
		if (experiences == null)
		{
			if (AppLog.isWarnEnabled())
			{
				AppLog.warn(String.format("Unable to track action '%s'. Experiences were not fetched.", stopInfo.getStopCode()));
			}
			return;
		}

		scheduleAction(stopInfo);

		if (AppLog.isInfoEnabled())
		{
			AppLog.info("Action '" + stopInfo.getStopCode() + "' scheduled for dispatch.");
		}
	}

	@Override
	public void trackContentSeen(CampaignRequest request)
	{
		if (markContentSeen(request))
		{
			dispatchContentSeen(request);
		}
	}

	@Override
	public void onCampaignRemoved(Event event)
	{
		synchronized (seenContent)
		{
			// Remove the campaign from the seen contents map
			CampaignRemovedEvent campaignEvent = (CampaignRemovedEvent) event;
			// Rebuilding the key from the event drops every seen name for that account, postcode
			// and favourite combination at once.
			String                          key      = buildKey(campaignEvent.getAccountNumber(), campaignEvent.isFavourite(), campaignEvent.getPostcode());
			seenContent.remove(key);
		}
	}

	public void dispatchContentSeen(CampaignRequest campaignRequest)
	{
		if (AppLog.isDebugEnabled())
		{
			AppLog.debug("Tracking content seen action for campaign '" + campaignRequest.getCampaignName() + "'...");
		}

		CampaignList experiences = fetchExperiences(campaignRequest.getAccountNumber(),
				campaignRequest.getPostcode(),
				campaignRequest.isFavourite());
		if (experiences == null)
		{
			if (AppLog.isWarnEnabled())
			{
				AppLog.warn(String.format("Unable to track content seen action for campaign '%s'. Experiences were not fetched.",
						campaignRequest.getCampaignName()));
			}
			return;
		}

		Campaign campaignData = null;
		// The first campaign whose name matches the request wins.
		for (Campaign campaign : experiences.getCampaigns())
		{
			if (campaign.getName()
					.equals(campaignRequest.getCampaignName()))
			{
				campaignData = campaign;
				break;
			}
		}
		if (campaignData == null)
		{
			if (AppLog.isWarnEnabled())
			{
				AppLog.warn(String.format("Campaign '%s' does not exist.", campaignRequest.getCampaignName()));
			}
			return;
		}

		// Without a content-seen name there is no action to record.
		if (campaignData.getContentSeenName() == null)
		{
			if (AppLog.isWarnEnabled())
			{
				AppLog.warn(String.format("Content seen action does not exit for campaign '%s'.", campaignRequest.getCampaignName()));
			}
			return;
		}

		// The content-seen action reuses the account number as the stop address, with a count of
		// one and no name or city.
		StopInfo stopInfo = new StopInfo();
		stopInfo.setStopCode(campaignData.getContentSeenName());
		stopInfo.setAddress(campaignRequest.getAccountNumber());
		stopInfo.setPostcode(campaignRequest.getPostcode());
		stopInfo.setFavourite(campaignRequest.isFavourite());
		stopInfo.setStopName(null);
		stopInfo.setCount(1);
		stopInfo.setCity(null);

		scheduleAction(stopInfo);

		if (AppLog.isInfoEnabled())
		{
			AppLog.info(String.format("Content seen action '%s' for campaign '%s' scheduled for dispatch.",
					campaignData.getContentSeenName(),
					campaignRequest.getCampaignName()));
		}
	}
}
