/*
 * Reads and refreshes the campaign experience stored per configuration. Both methods open the
 * provider's repository, resolve a configuration and close the repository in finally, even when a
 * step throws. requestPage sends a page request built from that configuration, parses the
 * campaigns, stores them with the returned persist data and server name, and posts an event when
 * it overwrote an earlier experience.
 */
package experience;

import app.database.Repository;
import app.request.PageRequest;
import app.response.CampaignResponse;
import app.service.ServiceProvider;
import app.util.RequestBuilder;
import app.util.Response2;

import campaign.CampaignRemovedEvent;

import model.CampaignList;
import model.Configuration;

/**
 * Fetches the campaigns of a page from the service and keeps them as the experience of the
 * configuration; hands out the stored experience.
 */
public class ExperienceService {

    /**
     * Supplies the repository, request executor, attribute manager and event bus used on each
     * call.
     */
    private final ServiceProvider sdk;

    public ExperienceService(ServiceProvider sdk) {
        this.sdk = sdk;
    }

    /**
     * Returns the stored experience, or null while none has been fetched.
     */
    public CampaignList getExperiences(ExperienceRequest request) {
        Repository repository = sdk.getRepository();
        repository.open();
        try {
            // The account number, postcode and favourite flag serve as the configuration's lookup
            // key.
            Configuration configuration = repository.getConfiguration(request.getAccountNumber(),
                    request.getPostcode(), request.isFavourite());
            return repository.getExperience(configuration);
        } finally {
            repository.close();
        }
    }

    public void requestPage(PageRequest request) throws Exception {
        Repository repository = sdk.getRepository();
        repository.open();
        try {
            Configuration configuration = repository.getConfiguration(request.getSite(),
                    request.getServiceUrl(), request.isEnabled());

            RequestBuilder builder = new RequestBuilder();
            builder.setUrl(configuration.getUrl());
            builder.setTimeout(request.getTimeout());
            builder.setPageDefinition(configuration.getPageDefinition());
            builder.setServer(configuration.getServer());
            builder.setConfigId(configuration.getConfigId());
            builder.setDomain(configuration.getDomain());
            builder.setPage(request.getPage());
            // The attribute manager's serialized form goes out as the user agent type.
            builder.setUserAgentType(sdk.getAttributeManager().serialize());
            builder.setJsonResponse(true);

            Response2<String> response = sdk.getRequestExecutor().send(builder.getRequest(), String.class);
            CampaignResponse campaignResponse = CampaignResponse.fromResponse(response);
            CampaignList campaigns = campaignResponse.buildCampaigns();

            // Read before saveExperience so the flag reflects the state prior to this request's
            // write.
            boolean replaced = repository.getExperience(configuration) != null;
            repository.saveExperience(configuration, campaigns);
            repository.updateCookies(configuration, campaignResponse.getPersistData(),
                    campaignResponse.getServerName());
            // The event names the same site, service URL and enabled flag that selected the
            // configuration, and is posted only after the save and cookie update have returned
            // without throwing.
            if (replaced) {
                sdk.getEventBus().post(new CampaignRemovedEvent(request.getSite(),
                        request.getServiceUrl(), request.isEnabled()));
            }
        } finally {
            repository.close();
        }
    }
}
