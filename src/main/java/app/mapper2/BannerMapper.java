/*
 * Converts a server banner response into a list of domain Banner objects, copying each field one
 * to one.
 */
package app.mapper2;

import com.syvino.nationalexpress.data.api.response.banners.ServerBanner;
import com.syvino.nationalexpress.data.api.response.banners.ServerBannersResponse;

import java.util.ArrayList;

import model.Banner;

public class BannerMapper {

    /**
     * Copies all eight fields unchanged; no field is checked or defaulted, so null server values
     * stay null.
     */
    public static Banner toBanner(ServerBanner serverBanner){
        Banner banner=new Banner();
        banner.setDestinationId(serverBanner.getmDestinationId());
        banner.setHeadSubtitle(serverBanner.getmHeadSubtitle());
        banner.setHeadTitle(serverBanner.getmHeadTitle());
        banner.setImage(serverBanner.getmImage());
        banner.setOriginId(serverBanner.getmOriginId());
        banner.setPrefix(serverBanner.getmPrefix());
        banner.setPrice(serverBanner.getmPrice());
        banner.setSuffix(serverBanner.getmSuffix());
        return banner;
    }

    public static ArrayList<Banner> toBanners(ServerBannersResponse serverBannersResponse){
        ArrayList<Banner> result=new ArrayList<>();
        // The result keeps the server's order; both the response and its inner banner list must be
        // non-null, since neither is checked before iterating.
        for (ServerBanner serverBanner : serverBannersResponse.getResponse().getmListServerBanner()) {
            result.add(toBanner(serverBanner));

        }

        return result;
    }
}
