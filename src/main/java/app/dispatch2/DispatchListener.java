/*
 * Two callbacks, scheduleDispatch and onRetry; ServiceProvider builds an ActionDispatcher for this
 * role.
 */
package app.dispatch2;

public interface DispatchListener
{
	void scheduleDispatch();

	void onRetry();
}
