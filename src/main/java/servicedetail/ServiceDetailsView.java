package servicedetail;

import java.util.List;

import base.BaseView2;
import model.ServiceDetails;
import model.ServiceTime;

/**
 * The live-tracking screen of a service as its presenter drives it.
 */
public interface ServiceDetailsView extends BaseView2 {

    void showServices(List<ServiceTime> services);

    void openWebView(ServiceDetails serviceDetails);

    void showProgress();

    void hideProgress();

    void goBack();

    void finishScreen();

    void exitScreen();

    void onBackNavigation();
}
