/*
 * Saves route searches and loads recent searches for a RouteView. init gets the repository and
 * creates two loaders, registering this presenter as the list loader's callback.
 * refreshRecentSearches runs that loader and onItems passes the stops to the view. saveRouteSearch
 * runs the value loader with the from and to values. attachView must come before a refresh result
 * arrives, since onItems uses the view.
 */
package com.syvino.nationalexpress.presentation.coachtracker.route;

import data.ListLoader;
import data.ValueLoader;

import base.BaseView;
import base.BaseView2;

import app.dto.Stop;

import java.util.List;

import repository.BookingsRepository;
import repository.Dispatchers;

public class RoutePresenter implements BaseView, ListLoader.ListCallback {


    interface RouteView extends BaseView2 {


        void showRecentSearches(List<Stop> list);
    }

    private BookingsRepository dataManager;

    private ValueLoader routeRequest;
    private ListLoader searchRequest;

    private RouteView view;


    @Override
    public void init() {
        dataManager = Dispatchers.getRepository();

        routeRequest = new ValueLoader();
        searchRequest = new ListLoader();
        searchRequest.setCallback(this);
    }

    @Override
    public void onItems(List<Stop> stops) {
        view.showRecentSearches(stops);
    }

    @Override
    public void onEmptyResult(String errMsg) {

    }

    @Override
    public void onError(String errMsg) {

    }

    @Override
    public void attachView(BaseView2 view) {
        this.view = (RouteView) view;
    }

    public void refreshRecentSearches(){
        dataManager.execute(true,searchRequest);
    }

    void saveRouteSearch(String from,String to){
        routeRequest.setNameAndValue(from,to);

        dataManager.execute(true,routeRequest);
    }
}
