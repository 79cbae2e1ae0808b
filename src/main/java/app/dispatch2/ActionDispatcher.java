/*
 * Sends stored actions to the server one request at a time while the device is connected.
 * scheduleDispatch, onRetry and connection callbacks run dispatchTask on the dispatcher thread,
 * while a failed send queues a fresh DispatchTask after a delay that grows when failures repeat.
 */
package app.dispatch2;

import app.core.ConnectionListener;

import app.database.Repository;

import app.log.AppLog;

import app.response.CampaignResponse;

import app.util.RequestBuilder;
import app.util.RequestExecutor;
import app.util.Response2;

import model.Action;

import app.service.ServiceProvider;

public class ActionDispatcher
		implements DispatchListener, ConnectionListener
{
	private final ServiceProvider sdk;
	private final DispatchTask    dispatchTask;
	private final int             timeout;

	/**
	 * Set after a failed send and cleared by a success or a new scheduleDispatch; it picks the
	 * retry delay.
	 */
	private boolean lastSendFailed;

	public ActionDispatcher(ServiceProvider sdk)
	{
		this.sdk = sdk;
		this.timeout = 10000;
		this.lastSendFailed = false;

		sdk.getConnectionManager().setListener(this);
		dispatchTask = new DispatchTask();
	}

	private void dispatchActions()
	{
		if (!canDispatch())
		{
			// Pending delayed retries are dropped while offline; a later onConnected callback
			// reschedules.
			sdk.getExecutor().cancelPending();
			return;
		}

		Repository repository = sdk.getRepository();

		try
		{
			repository.open();

			Action action = repository.getAction();
			while (action != null && canDispatch())
			{
				// Each pass sends the current action and, on success, saves it and asks the
				// repository again, so progress through the queue depends on what getAction
				// returns after saveAction.
				if (sendAction(action))
				{
					lastSendFailed = false;
					if (AppLog.isDebugEnabled())
						AppLog.debug("Action '" + action.getName() + "' has been dispatched.");
					repository.saveAction(action);
					action = repository.getAction();
				}
				else
				{
					// Backoff example: the first failure waits 30000, a second consecutive failure
					// waits 300000, because the flag is read before being set to true.
					sdk.getExecutor()
							.runDelayed(new DispatchTask(),
									lastSendFailed ? 300000L
											: 30000L);
					lastSendFailed = true;
					if (AppLog.isDebugEnabled())
						AppLog.debug("Unable to dispatch action '" + action.getName() + "'. Will try again later.");
					break;
				}
			}

			// Only a drained queue cancels pending work; a break on failure keeps the retry just
			// queued.
			if (action == null)
			{
				sdk.getExecutor().cancelPending();
			}
		}
		finally
		{
			// Runs even when a repository call throws; sendAction itself catches send and parse
			// errors.
			repository.close();
		}
	}

	private boolean canDispatch()
	{
		if (!sdk.getConnectionManager().isConnected())
		{
			if (AppLog.isDebugEnabled())
				AppLog.debug("Network is not connected, actions will not be sent");
			return false;
		}

		return true;
	}

	private boolean sendAction(Action action)
	{
		RequestBuilder builder = new RequestBuilder();
		builder.setUrl(action.getConfiguration()
				.getUrl());
		builder.setTimeout(timeout);
		builder.setPageDefinition(action.getConfiguration()
				.getPageDefinition());
		builder.setServer(action.getConfiguration()
				.getServer());
		builder.setConfigId(action.getConfiguration()
				.getConfigId());
		builder.setDomain(action.getConfiguration()
				.getDomain());
		builder.setPage(action.getPage());
		builder.setUserAgentType(action.getPersonalizationCriteria());
		builder.setJsonResponse(true);
		builder.addUserVisit(action);

		RequestExecutor executor = sdk.getRequestExecutor();
		Response2       response;
		try
		{
			response = executor.send(builder.getRequest(),
					String.class);
		}
		catch (Throwable e)
		{
			if (AppLog.isErrorEnabled())
				AppLog.errorWithCause("Unable to send action. Request failed.",
						e);
			return false;
		}

		if (response == null || response.getValue() == null)
		{
			if (AppLog.isWarnEnabled())
				AppLog.warn("Unable to send action. Response not received.");
			return false;
		}

		try
		{
			// Success also requires the response to parse and the cookies to be stored; any
			// throwable here makes the send count as failed.
			CampaignResponse campaignResponse = CampaignResponse.fromResponse(response);
			sdk.getRepository()
					.updateCookies(action.getConfiguration(),
							campaignResponse.getPersistData(),
							campaignResponse.getServerName());
			return true;
		}
		catch (Throwable e)
		{
			if (AppLog.isWarnEnabled())
				AppLog.warnWithCause("Unable to send action. Response is invalid.",
						e);
		}

		return false;
	}

	@Override
	public void scheduleDispatch()
	{
		lastSendFailed = false;
		sdk.getExecutor().cancelPending();
		sdk.getExecutor().runOnDispatcherThread(dispatchTask);
	}

	@Override
	public void onRetry()
	{
		scheduleDispatch();
	}

	@Override
	public void onConnected()
	{
		if (sdk.getConnectionManager().isConnected()) scheduleDispatch();
	}

	private class DispatchTask
			implements Runnable
	{
		@Override
		public void run()
		{
			if (AppLog.isDebugEnabled()) AppLog.debug("Dispatching actions...");
			dispatchActions();
		}
	}
}
