/*
 * Screen where the user finds a coach route by typing into a search field above a route list.
 * onCreate binds views, sets up the toolbar, creates and attaches the presenter, wires the text
 * watcher and adapter, and then asks the presenter to load routes. Results come back through the
 * CoachesView methods. Once routes have loaded, each text change reruns the adapter's filter and
 * scrolls back to the top.
 */
package com.syvino.nationalexpress.presentation.coachtracker.coach;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.presentation.common.NXActivity;

import java.util.List;

import model.Route;

public class SearchCoachActivity extends NXActivity implements View.OnClickListener,
        CoachesPresenter.CoachesView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.toolbar_title_text)
    TextView mToolbarTitle;

    @BindView(R.id.search_coach)
    EditText mSearchCoach;

    @BindView(R.id.recyclerCoaches)
    RecyclerView mRecyclerCoaches;

    @BindView(R.id.containerProgressBar)
    LinearLayout mContainerProgressBar;


    private CoachesPresenter presenter;
    private CoachesAdapter coachesAdapter;


    /**
     * The action bar title is set empty so only the custom title text view shows the screen name;
     * the navigation arrow acts as the back button.
     */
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

        mToolbarTitle.setText(getString(R.string.coachTracker_searchCoach_title));
    }

    @Override
    public void hideProgress() {
        mContainerProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showCoaches(List<Route> coaches) {
        // The adapter keeps this list and sorts it in place, and its visible list resets to every
        // route even if the search field already holds text.
        coachesAdapter.setCoaches(coaches);
        coachesAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showError() {
    }

    @Override
    public void showProgress() {
        mContainerProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, which looks up the annotated view fields
        // in it; setupToolbar and the watcher use those fields.
        setContentView(R.layout.coachtracker_searchcoach_activity_layout);
        ButterKnife.bind(this);

        setupToolbar();

        presenter = new CoachesPresenter();
        presenter.init();
        presenter.attachView(this);

        mSearchCoach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String searchString = charSequence.toString();

                // Until the first load completes the full list is empty, so typing changes
                // nothing, and text typed then is not applied when the routes arrive.
                if (coachesAdapter.hasCoaches()) {
                    coachesAdapter.filterCoaches(searchString);
                    // Scrolls to the top so the best matches, which filterCoaches puts first, are
                    // in view.
                    mRecyclerCoaches.scrollToPosition(0);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The activity itself becomes every row's click listener.
        coachesAdapter = new CoachesAdapter(this);
        mRecyclerCoaches.setAdapter(coachesAdapter);
        mRecyclerCoaches.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerCoaches.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Comes last because showCoaches uses coachesAdapter, which must already exist when a
        // result arrives.
        presenter.loadCoaches();

    }


    @Override
    public void onClick(View view) {

    }
}
