/*
 * Callbacks the stop presenter uses to drive the screen: progress, the loaded stop, three failure
 * alerts and favourite state.
 */
package com.syvino.nationalexpress.presentation.coachtracker.stopDetails;

import base.BaseView2;

import model.StopDetails;

interface StopDetailsView extends BaseView2{
    void showProgress();
    void hideProgress();
    void showStopDetails(StopDetails stop);
    void showNotFoundDialog();
    void showLoadFailureDialog();
    void showConnectionError();
    void updateFavouriteState(boolean isAdded);
    void setNotFavourite();
}
