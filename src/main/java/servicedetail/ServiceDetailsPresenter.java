/*
 * Presenter for a service's live times. init must run before either load, because both use the
 * runner and repositories it creates, and attachView must run before them too, because both call
 * the view at once. Each load shows progress, runs its repository call on a worker through the
 * runner and posts the result to the view. Errors go through this presenter's own error callbacks,
 * both of which hide progress and close the screen.
 */
package servicedetail;

import java.util.ArrayList;
import java.util.List;

import app.action.ActionListener;
import app.action.BaseAction;
import app.data.repository.ServiceDetailsRepository;
import app.data.repository.ServiceTimesRepository;
import base.BaseView;
import base.BaseView2;
import exception.ConversionException;
import exception.GeneralException;
import exception.ServiceDetailsNotFoundException;
import exception.ServiceTimesNotFoundException;
import model.ServiceDetails;
import model.ServiceTime;
import repository.BookingsRepository;
import repository.Dispatchers;

/**
 * Finds the times of a service by name and direction, then the tracking page of one of them.
 * No times gives the view an empty list; a failure closes the screen.
 */
public class ServiceDetailsPresenter implements BaseView, ActionListener {

    private ServiceDetailsView view;
    private BookingsRepository runner;
    private ServiceTimesRepository timesRepository;
    private ServiceDetailsRepository detailsRepository;

    @Override
    public void init() {
        runner = Dispatchers.getInstance();
        timesRepository = new ServiceTimesRepository();
        detailsRepository = new ServiceDetailsRepository();
    }

    @Override
    public void attachView(BaseView2 view) {
        this.view = (ServiceDetailsView) view;
    }

    public void loadServices(final String serviceName, final String direction) {
        view.showProgress();
        runner.execute(true, new BaseAction() {
            @Override
            protected void execute() {
                List<ServiceTime> services;
                try {
                    services = timesRepository.listAll(serviceName, direction);
                } catch (ServiceTimesNotFoundException e) {
                    // Finding no times is not an error: the view is given an empty list and the
                    // screen stays open.
                    services = new ArrayList<>();
                } catch (ConversionException e) {
                    notifyConversionError(ServiceDetailsPresenter.this, e.getMessage());
                    // Returns without posting, so only the error callback reaches the view.
                    return;
                } catch (GeneralException e) {
                    notifyGeneralError(ServiceDetailsPresenter.this, e.getMessage());
                    return;
                }
                // A final copy is needed because the anonymous Runnable can only capture
                // effectively final locals, and services is assigned in more than one branch.
                final List<ServiceTime> found = services;
                // Posted to mainThread so the view is updated from the UI thread rather than the
                // worker.
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        view.hideProgress();
                        view.showServices(found);
                    }
                });
            }
        });
    }

    public void loadServiceDetails(final int serviceId) {
        view.showProgress();
        runner.execute(true, new BaseAction() {
            @Override
            protected void execute() {
                try {
                    final ServiceDetails details = detailsRepository.fetch(serviceId);
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            view.hideProgress();
                            view.openWebView(details);
                        }
                    });
                } catch (ServiceDetailsNotFoundException | GeneralException e) {
                    notifyGeneralError(ServiceDetailsPresenter.this, e.getMessage());
                } catch (ConversionException e) {
                    notifyConversionError(ServiceDetailsPresenter.this, e.getMessage());
                }
            }
        });
    }

    @Override
    public void onConversionError(String message) {
        view.hideProgress();
        // Conversion and general errors end the same way: progress is hidden, the screen is exited
        // and the message goes unused.
        view.exitScreen();
    }

    @Override
    public void onGeneralError(String message) {
        view.hideProgress();
        view.exitScreen();
    }
}
