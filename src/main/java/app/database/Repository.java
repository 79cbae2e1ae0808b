/*
 * Declares the storage operations: opening and closing, finding or creating a configuration,
 * updating its cookies, reading and saving its experience, and storing and fetching actions.
 */
package app.database;

import model.Action;
import model.CampaignList;
import model.Configuration;

public interface Repository {
	
	void open();
	void close();
	
	Configuration getConfiguration(String siteName, String siteUrl, boolean sandbox);
	void updateCookies(Configuration config,	String pdCookie, String srvCookie);

	CampaignList getExperience(Configuration config);
	void saveExperience(Configuration config, CampaignList exp);

	void saveAction(Action action);
	void addAction(Configuration config, Action action);
	Action getAction();
	
}
