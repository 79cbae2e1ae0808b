/*
 * Runs the journeys search for a Booking on a background dispatcher, turns the outbound and
 * inbound results into TravelSummary lists and posts one view call back through mainThread. start
 * must run first to create the repository, and attachView must run before loadJourneys, which
 * calls the view at once. An empty outbound result or a ServiceUnavailableException gives the
 * no-availability alert, and an empty inbound result on a return trip gives the no-inbound alert.
 * Otherwise the lists are shown.
 */
package com.syvino.nationalexpress.presentation.journeys;

import com.syvino.nationalexpress.presentation.booking.BookingFragment;

import java.io.IOException;
import java.util.ArrayList;

import app.action.BaseAction;
import app.data.repository.JourneyRepositoryImpl;
import app.dto.Booking;
import app.dto.TravelSummary;
import app.mapper.BookingMapper;
import app.mapper.FareMapper;
import exception.ConnectionException;
import exception.ServiceUnavailableException;
import model.JourneyResult;
import repository.Dispatchers;

/**
 * Fetches the priced journeys of a booking search and hands them to the journeys screen.
 */
public class JourneysPresenterImpl implements JourneysPresenter {

    private JourneysView view;
    /**
     * Created by start; loadJourneys needs it.
     */
    private JourneyRepositoryImpl repository;

    @Override
    public void start() {
        repository = new JourneyRepositoryImpl();
    }

    @Override
    public void attachView(JourneysView view) {
        this.view = view;
    }

    @Override
    public void loadJourneys(final Booking bookingData) {
        view.showLoading();
        Dispatchers.getInstance().execute(true, new BaseAction() {
            @Override
            protected void execute() {
                Runnable result;
                try {
                    // fetchFirst runs on the worker thread, with the request built for the
                    // JOURNEYS step.
                    JourneyResult journeys = repository.fetchFirst(BookingMapper.populateStep(bookingData, BookingMapper.BookingStep.JOURNEYS));
                    final ArrayList<TravelSummary> outbound = FareMapper.toDtoList(journeys.getOutboundJourneys());
                    final ArrayList<TravelSummary> inbound = FareMapper.toDtoList(journeys.getInboundJourneys());
                    // Checked first, so an empty outbound list wins over an empty inbound one.
                    if (outbound.isEmpty()) {
                        result = new Runnable() {
                            @Override
                            public void run() {
                                view.showNoAvailabilityAlert();
                            }
                        };
                    } else if (inbound.isEmpty() && bookingData.getFareClass() == BookingFragment.TripType.RETURN) {
                        // Reached only on a RETURN trip. Other trip types go on to the last branch
                        // and show the outbound list with the inbound one empty.
                        result = new Runnable() {
                            @Override
                            public void run() {
                                view.showNoInboundAvailabilityAlert();
                            }
                        };
                    } else {
                        // With none left on the day asked, the server answers the next day's journeys.
                        final boolean otherDay = !outbound.get(0).getStartTimestamp()
                                .startsWith(bookingData.getOutboundDate().toString("yyyy-MM-dd"));
                        // Only the first outbound journey is checked, by the yyyy-MM-dd prefix of
                        // its start timestamp. The list is still shown, with the alert after it.
                        result = new Runnable() {
                            @Override
                            public void run() {
                                view.showJourneys(outbound, inbound);
                                if (otherDay) {
                                    view.showUnavailableJourneysAlert();
                                }
                            }
                        };
                    }
                } catch (ServiceUnavailableException e) {
                    // Treated as no availability rather than as an error.
                    result = new Runnable() {
                        @Override
                        public void run() {
                            view.showNoAvailabilityAlert();
                        }
                    };
                } catch (ConnectionException | IOException e) {
                    result = new Runnable() {
                        @Override
                        public void run() {
                            view.showConnectionErrorAlert();
                        }
                    };
                } catch (Exception e) {
                    // Catches everything else, including runtime errors from mapping the result,
                    // so a result is still posted.
                    result = new Runnable() {
                        @Override
                        public void run() {
                            view.showErrorAlert();
                        }
                    };
                }
                // Copied to a final local because result is assigned in several branches, and the
                // anonymous class can capture only effectively final variables.
                final Runnable show = result;
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // A view detached in the meantime gets nothing, not even hideLoading.
                        if (view == null) {
                            return;
                        }
                        view.hideLoading();
                        show.run();
                    }
                });
            }
        });
    }
}
