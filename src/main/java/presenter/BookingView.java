/*
 * The calls the booking presenter makes on the form: banners or a banner error, recent searches,
 * the review pages, a location-disabled state and opening a URL.
 */
package presenter;

import java.util.ArrayList;
import java.util.List;

import app.dto.Journey;
import app.dto.PassengerGroup;
import base.BaseView2;

/**
 * The booking form as its presenter drives it.
 */
public interface BookingView extends BaseView2 {

    void showBanners(List<Journey> banners);

    void showBannerError();

    void showRecentSearches(ArrayList<PassengerGroup> recentSearches);

    void showReviewPages();

    void showLocationDisabled();

    void openUrl(String url);
}
