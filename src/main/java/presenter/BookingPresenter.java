package presenter;

import app.dto.Booking;
import app.dto.CoachcardEntry;
import app.dto.Passenger;
import base.BaseView;

/**
 * Presenter of the booking form: banners, recent searches, the review prompt, coach cards and the
 * journey search.
 */
public interface BookingPresenter extends BaseView {

    void onCreate();

    void loadInitialData();

    void refresh();

    void search(int routeType, Passenger from, Passenger to, int tripType, int[] seatCounts);

    void setNativeFlow(boolean nativeFlow);

    void submitBooking(Booking booking);

    void onRouteTypeChanged();

    void removeCoachcard(CoachcardEntry entry);

    void clearCoachcards();
}
