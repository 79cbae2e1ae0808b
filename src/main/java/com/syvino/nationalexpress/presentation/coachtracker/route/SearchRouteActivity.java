/*
 * Screen where the user picks a departure and an arrival stop, or taps a recent search, to look up
 * a route. Each stop opens a stop picker for a result, and the chosen stop comes back through
 * onActivityResult, where it is kept both as the view's text and as its tag. Once both tags are
 * non-empty, the search is saved through the presenter, the route list screen opens and both stops
 * reset. Recent searches reload on each resume, and their area is hidden when the list is empty.
 */
package com.syvino.nationalexpress.presentation.coachtracker.route;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.presentation.coachtracker.route.selectroute.SelectRouteActivity;
import com.syvino.nationalexpress.presentation.coachtracker.route.selectstop.SelectStopRouteActivity;
import com.syvino.nationalexpress.presentation.common.NXActivity;

import app.dto.Stop;
import app.util2.TransitionHelper;

import java.util.List;

public class SearchRouteActivity extends NXActivity implements RoutePresenter.RouteView,View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.toolbar_title_text)
    TextView mToolbarTitle;

    @BindView(R.id.tvFromStopValue)
    TextView mTvFromStopValue;

    @BindView(R.id.tvToStopValue)
    TextView mTvToStopValue;

    @BindView(R.id.linearRecentSearches)
    LinearLayout mAreaRecentSearches;

    @BindView(R.id.recent_search_list)
    RecyclerView mRecentSearches;


    /**
     * Request codes that let onActivityResult tell which stop picker replied; the two values only
     * need to differ.
     */
    private int requestFrom = 2;
    private int requestTo = 3;

    RoutePresenter presenter;

    RecentSearchAdapter recentSearchAdapter;

    /**
     * Saves the search before opening the route screen with both stops as extras; the values are
     * cleared afterwards, so a later search needs both stops picked again.
     */
    private void startRouteSelection(String from, String to) {

        presenter.saveRouteSearch(from,to);

        Intent intent = new Intent(this, SelectRouteActivity.class);
        intent.putExtra("routeDeparture", from);
        intent.putExtra("routeArrival", to);
        startActivity(intent);

        //Clear values
        mTvFromStopValue.setTag("");
        mTvToStopValue.setTag("");
        mTvFromStopValue.setText("");
        mTvToStopValue.setText("");
    }


    @OnClick(R.id.viewFrom)
    public void onClickFrom() {
        openStopSelection(SelectStopRouteActivity.StopSelectMode.FROM, requestFrom);
    }

    @OnClick(R.id.viewTo)
    public void onClickTo() {
        openStopSelection(SelectStopRouteActivity.StopSelectMode.TO, requestTo);
    }


    /**
     * The picker receives both current stop tags plus the mode saying which stop is being chosen;
     * the request code comes back in onActivityResult.
     */
    private void openStopSelection(SelectStopRouteActivity.StopSelectMode selMode, int requestCode) {
        Intent intent = new Intent(this, SelectStopRouteActivity.class);

        // Tags hold the chosen stop values; onCreate sets them to empty strings before any click
        // can reach here.
        intent.putExtra("routeDeparture", mTvFromStopValue.getTag().toString());
        intent.putExtra("routeArrival", mTvToStopValue.getTag().toString());

        intent.putExtra("modeType", selMode);

        // On API 21 and later the picker opens with a scene transition built from TransitionHelper
        // pairs; older versions get a slide-up window animation instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startActivityForResult(intent, requestCode, ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                    TransitionHelper.createTransitionPairs(this, true)).toBundle());
        } else {
            startActivityForResult(intent, requestCode);
            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_stay);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to this screen, so the list reflects searches saved before leaving
        // it.
        presenter.refreshRecentSearches();
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("");
        mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mToolbarTitle.setText(getString(R.string.coachTracker_searchRoute_title));
    }

    /**
     * Null extras leave the view untouched; otherwise the picked stop becomes both the shown text
     * and the tag that the checks read.
     */
    private void restoreStopSelection(TextView target, Bundle extras) {
        if (extras != null) {
            target.setVisibility(View.VISIBLE);
            String val = extras.getString("stopSelected");
            target.setText(val);
            target.setTag(val);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result code changes neither stop, but the both-stops check below still runs.
        if (resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            if (requestCode == requestFrom) {
                restoreStopSelection(mTvFromStopValue, extras);
            } else if (requestCode == requestTo) {
                restoreStopSelection(mTvToStopValue, extras);
            }
        }

        // The check follows every result, so whichever stop is picked second starts the search.
        // Example: pick From "X" while To is "" and nothing happens; then pick To "Y" and
        // startRouteSelection("X", "Y") runs.
        String from = mTvFromStopValue.getTag().toString();
        String to = mTvToStopValue.getTag().toString();

        if (!from.isEmpty() && !to.isEmpty()) {
            startRouteSelection(from, to);
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.coachtracker_searchroute_activity_layout);
        ButterKnife.bind(this);

        setupToolbar();

        // Tags start as empty strings so openStopSelection and onActivityResult can call toString
        // on them before any stop is chosen.
        mTvFromStopValue.setTag("");
        mTvToStopValue.setTag("");


        // The presenter must exist before onResume, which calls refreshRecentSearches right after
        // onCreate.
        presenter = new RoutePresenter();
        presenter.init();
        presenter.attachView(this);

        // Passing the activity makes its onClick the handler for recent-search rows.
        recentSearchAdapter = new RecentSearchAdapter(this);
        mRecentSearches.setAdapter(recentSearchAdapter);
        mRecentSearches.setLayoutManager(new LinearLayoutManager(this));
        mRecentSearches.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
    }

    @Override
    public void onClick(View view) {
        //This is for tap on "Recent search" item

        TextView tvFrom = view.findViewById(R.id.tvFrom);
        TextView tvTo = view.findViewById(R.id.tvTo);
        // Uses the row's texts, the stop code and stop name put there by RecentSearchAdapter, as
        // the from and to of a new search, which is saved again and opens the route screen.
        startRouteSelection(tvFrom.getText().toString(), tvTo.getText().toString());
    }

    @Override
    public void showRecentSearches(List<Stop> stops) {
        // An empty list hides both the area and the list and leaves the adapter's previous rows in
        // place.
        if (stops.isEmpty() == false) {
            mAreaRecentSearches.setVisibility(View.VISIBLE);
            mRecentSearches.setVisibility(View.VISIBLE);

            recentSearchAdapter.setRecentSearches(stops);

        } else {
            mAreaRecentSearches.setVisibility(View.GONE);
            mRecentSearches.setVisibility(View.GONE);
        }
    }
}
