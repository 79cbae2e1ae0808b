/*
 * Checks that campaign data parsed from a wrapped JSON answer survives a round trip through the
 * database file that DatabaseStore writes. CampaignResponse parses the answer, and one store saves
 * the answer's campaigns, persist data and server name, then closes. A second store on the same
 * Context reads the configuration and campaigns back, and the assertions compare those values with
 * the fields in ANSWER.
 */
package app.database;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.response.CampaignResponse;
import app.util.Response2;

import model.Campaign;
import model.CampaignList;
import model.Configuration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DatabaseStoreTest {

    /**
     * The JSON sits inside json_response(...). Its PersistData pairs pd and srv are expected back
     * as page definition v1.1 and server live. Its single campaign T01 carries the one element and
     * the one script that are checked at the end.
     */
    private static final String ANSWER = "json_response({\"PersistData\":[{\"Name\":\"pd\",\"Value\":\"v1.1\"},"
            + "{\"Name\":\"srv\",\"Value\":\"live\"}],\"Campaigns\":[{\"Name\":\"T01\",\"CSName\":\"T01_seen\","
            + "\"Elements\":[{\"Name\":\"flow\",\"VariantName\":\"native\",\"Order\":1,\"Data\":[{\"Data\":\"n\"}]}],"
            + "\"Scripts\":[{\"Name\":\"s\",\"Data\":\"run()\"}]}]});";

    @Test
    public void answeredCampaignsAreStoredAndReadBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CampaignResponse response = CampaignResponse.fromResponse(new Response2<String>(ANSWER));

        DatabaseStore store = new DatabaseStore(context);
        // The store is opened before any read or write and closed after the writes, so the second
        // store below can only see what reached the file.
        store.open();
        // The reopened store passes identical site, URL and flag arguments, so it looks up this
        // same configuration.
        Configuration config = store.getConfiguration("site", "http://127.0.0.1/cg/v5/", false);
        store.saveExperience(config, response.buildCampaigns());
        // Persist data and the server name are written after saveExperience. They come back
        // through the reopened configuration's getPageDefinition and getServer.
        store.updateCookies(config, response.getPersistData(), response.getServerName());
        store.close();

        // a new store has an empty cache, so everything below comes from the database file
        DatabaseStore reopened = new DatabaseStore(context);
        reopened.open();
        Configuration read = reopened.getConfiguration("site", "http://127.0.0.1/cg/v5/", false);
        CampaignList stored = reopened.getExperience(read);
        reopened.close();

        assertEquals("v1.1", read.getPageDefinition());
        assertEquals("live", read.getServer());
        Campaign campaign = stored.getCampaigns().get(0);
        assertEquals("T01_seen", campaign.getContentSeenName());
        assertEquals("n", campaign.getElements().get(0).getVariantContent());
        assertEquals("run()", campaign.getScripts().get(0).getContent());
    }
}
