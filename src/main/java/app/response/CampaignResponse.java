/*
 * Parses a campaign reply whose JSON body is wrapped as json_response(...); and turns it into a
 * CampaignList. fromResponse is the only way to build an instance: it strips the wrapper, keeps
 * the parsed object and pulls the pd and srv entries of PersistData into two strings.
 * buildCampaigns later walks that stored object into campaigns with their elements and scripts.
 * The getters return the two strings, which stay empty when no matching entry exists.
 */
package app.response;

import app.util.Response2;

import model.Campaign;
import model.CampaignElement;
import model.CampaignList;
import model.CampaignScript;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CampaignResponse
{
    /**
     * Set once by parse and read by every buildCampaigns call, so each call builds a fresh list
     * from the same data.
     */
    private JSONObject json;
    private String persistData = "";
    private String serverName = "";


    /**
     * Private so that parse always runs before json is read.
     */
    private CampaignResponse()
    {
    }

    private void parse(Response2<String> response) throws JSONException
    {
        final String data = response.getValue();
        // Both the wrapper prefix and the trailing ");" must be present, otherwise parsing stops
        // with a JSONException.
        if (!data.startsWith("json_response(") || !data.endsWith(");"))
        {
            throw new JSONException("Invalid response format.");
        }

        // 14 and 2 are the lengths of "json_response(" and ");", so json_response({"a":1}); leaves
        // {"a":1}.
        final String jsonData = data.substring(14, data.length() - 2);
        json = new JSONObject(jsonData);
        // A reply without a PersistData array throws JSONException, even if it carries campaigns.
        final JSONArray persistData = json.getJSONArray("PersistData");

        for (int i = 0; i < persistData.length(); i++)
        {
            final JSONObject jsonPersist = persistData.getJSONObject(i);
            final String name = jsonPersist.getString("Name");
            final String value = jsonPersist.getString("Value");
            // Other names are ignored, and when a name repeats the last entry wins. An entry
            // lacking Name or Value throws JSONException.
            if ("pd".equals(name)) this.persistData = value;
            else if ("srv".equals(name)) this.serverName = value;
        }
    }

    public static CampaignResponse fromResponse(Response2<String> response) throws JSONException
    {
        final CampaignResponse result = new CampaignResponse();
        result.parse(response);
        return result;
    }

    public CampaignList buildCampaigns() throws JSONException
    {
        final CampaignList result = new CampaignList();

        // Without a Campaigns key, the list comes back empty.
        if (json.has("Campaigns"))
        {
            final JSONArray jsonCampaigns = json.getJSONArray("Campaigns");
            for (int ic = 0; ic < jsonCampaigns.length(); ic++)
            {
                // Each campaign must be a JSON object with Name and CSName, or the cast or
                // getString throws.
                final JSONObject jsonCampaign = (JSONObject) jsonCampaigns.get(ic);
                final Campaign campaign=new Campaign(jsonCampaign.getString("Name"), jsonCampaign.getString("CSName"));

                if (jsonCampaign.has("Elements"))
                {
                    final JSONArray jsonElements = jsonCampaign.getJSONArray("Elements");
                    for (int ie = 0; ie < jsonElements.length(); ie++)
                    {
                        final JSONObject jsonElement = jsonElements.getJSONObject(ie);
                        String content = "";

                        // Content comes only from the Data field of the first item in the
                        // element's Data array. A missing array, an empty array or a missing inner
                        // field leaves it empty.
                        if (jsonElement.has("Data"))
                        {
                            final JSONArray jsonArray = jsonElement.getJSONArray("Data");
                            if (jsonArray.length() > 0)
                            {
                                final JSONObject jsonItem = (JSONObject) jsonArray.get(0);
                                if (jsonItem.has("Data"))
                                    content = jsonItem.getString("Data");
                            }
                        }

                        // Name, VariantName and an integer Order are required, and elements are
                        // appended in array order, not sorted by Order.
                        final CampaignElement element = new CampaignElement(
                                jsonElement.getString("Name"),
                                jsonElement.getString("VariantName"),
                                content,
                                jsonElement.getInt("Order"));

                        campaign.getElements().add(element);
                    }
                }

                if (jsonCampaign.has("Scripts"))
                {
                    final JSONArray jsonScripts = jsonCampaign.getJSONArray("Scripts");
                    for (int is = 0; is < jsonScripts.length(); is++)
                    {
                        // Each script needs Name and Data strings, and scripts keep their array
                        // order.
                        final JSONObject jsonElement = jsonScripts.getJSONObject(is);
                        final CampaignScript script=new CampaignScript(
                                jsonElement.getString("Name"),
                                jsonElement.getString("Data"));
                        campaign.getScripts().add(script);
                    }
                }

                result.getCampaigns().add(campaign);
            }
        }

        return result;
    }


//========================================================
// Getters
//========================================================

    public String getPersistData()
    {
        return persistData;
    }

    public String getServerName()
    {
        return serverName;
    }
}
