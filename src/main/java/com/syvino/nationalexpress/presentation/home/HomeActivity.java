/*
 * Main screen: four root fragments, with notifications at index 3, live in a view pager driven by
 * a bottom tab bar and a side drawer, under a toolbar whose background opacity follows the
 * selected tab. onCreate reads optional booking extras, then builds the toolbar, pager, tabs and
 * drawer in an order each later step depends on. The notifications fragment is refreshed when a
 * message broadcast arrives while the activity is resumed, or when the notification SDK reports a
 * closed notification. Drawer social entries open a WebViewActivity instead of switching tabs.
 */
package com.syvino.nationalexpress.presentation.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Fade;
import android.transition.Transition;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.daltetra.mcmsdk.datamodel.MCMNotification;
import com.daltetra.mcmsdk.interfaces.INotificationClosed;
import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.presentation.common.NXActivity;
import com.syvino.nationalexpress.presentation.webview.WebViewActivity;
import com.syvino.nationalexpress.utils.custom.NXViewPager;

import app.dto.Booking;
import app.dto.PassengerGroup;
import app.listener.IndexListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import booking.BookingRootFragment;
import notifications.NotificationsRootFragment;

public class HomeActivity extends NXActivity implements IndexListener, INotificationClosed {

    @BindView(R.id.listViewMainOptions)
    ListView mLvMainOptions;
    @BindView(R.id.listViewSocialOptions)
    ListView mLvSocialOptions;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerMenu;

    @BindView(R.id.viewpager)
    NXViewPager mViewPager;
    @BindView(R.id.bottomBar)
    TabLayout mTabLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Index-aligned with the tab positions and with the main drawer list, so icon i belongs to tab
     * i.
     */
    private final int[] tabIcons = new int[]{R.drawable.selector_drawable_booking,
            R.drawable.selector_drawable_coachtracker,
            R.drawable.selector_drawable_my_bookings,
            R.drawable.selector_drawable_notifications};
    /**
     * Both come from the launching intent's extras and may be null; they are only handed to the
     * booking root fragment when the pager is built.
     */
    private PassengerGroup repeatTicket;
    private Booking bookingData;
    /**
     * Shared drawable set as the toolbar background, so changing its alpha alone fades the
     * toolbar; tab selection and onIndexChanged both write it.
     */
    private ColorDrawable toolbarBackground;
    private RootFragmentAdapter pagerAdapter;
    /**
     * Recreated in every onResume and unregistered in onPause.
     */
    private MessageReceiver messageReceiver;

    private void setupDrawerMenu() {
        final List<String> mainMenuList = Arrays.asList(
                getString(R.string.menu_bookTickets),
                getString(R.string.menu_coachTracker),
                getString(R.string.menu_myBookings),
                getString(R.string.menu_notifications));

        final List<String> socialList = Arrays.asList(
                getString(R.string.menu_social),
                getString(R.string.menu_help),
                getString(R.string.menu_carriageConditions)
        );

        DrawerMenuAdapter mainOptionsAdapter = new DrawerMenuAdapter(this,
                mainMenuList, true);
        DrawerMenuAdapter socialMenuAdapter = new DrawerMenuAdapter(this,
                socialList, false);
        mLvMainOptions.setAdapter(mainOptionsAdapter);
        // The main list is in tab order, so a drawer position is passed straight through as a tab
        // index.
        mLvMainOptions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectTab(position);

                mDrawerMenu.closeDrawer(Gravity.LEFT);
            }
        });


        mLvSocialOptions.setAdapter(socialMenuAdapter);
        mLvSocialOptions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(HomeActivity.this, WebViewActivity.class);

                String toolbarText = socialList.get(position);

                // The social list has exactly three entries, so each position hits a case;
                // position 0 also passes a list of two feed URLs alongside the first one.
                switch (position) {
                    case 0:
                        intent.putExtra("url_webview", "https://twitter.com/coachline/");
                        intent.putExtra("list_url_webview", new ArrayList<>(Arrays.asList("https://twitter.com/coachline/",
                                "https://www.instagram.com/coachline/")));
                        intent.putExtra("toolbar_text", toolbarText);
                        break;
                    case 1:
                        intent.putExtra("url_webview", "http://www.coachline.example/help-and-advice/index.aspx");
                        intent.putExtra("toolbar_text", toolbarText);
                        break;
                    case 2:
                        intent.putExtra("url_webview", "http://www.coachline.example/help-and-advice/about-us/terms-and-conditions.aspx");
                        intent.putExtra("toolbar_text", toolbarText);
                        break;

                }

                HomeActivity.this.startActivity(intent);
                mDrawerMenu.closeDrawer(Gravity.LEFT);

            }
        });


    }

    private void setupTabs() {
        View booking = LayoutInflater.from(this).inflate(R.layout.tab_layout_item, null);
        TextView tabBooking = (TextView) booking.findViewById(R.id.tab);
        tabBooking.setText(getResources().getString(R.string.menu_bookTickets));
        tabBooking.setCompoundDrawablesWithIntrinsicBounds(0, tabIcons[0], 0, 0);
        // getTabAt returns tabs here only because setupWithViewPager has already created one per
        // adapter page; called earlier it would return null and this would throw.
        TabLayout.Tab tabBookingGroup = mTabLayout.getTabAt(0);
        tabBookingGroup.setCustomView(booking);

        View coachTracker = LayoutInflater.from(this).inflate(R.layout.tab_layout_item, null);
        TextView tabCoachTracker = (TextView) coachTracker.findViewById(R.id.tab);
        tabCoachTracker.setText(getResources().getString(R.string.menu_coachTracker));
        tabCoachTracker.setCompoundDrawablesWithIntrinsicBounds(0, tabIcons[1], 0, 0);
        TabLayout.Tab tabCoachTrackerGroup = mTabLayout.getTabAt(1);
        tabCoachTrackerGroup.setCustomView(coachTracker);

        View myBookings = LayoutInflater.from(this).inflate(R.layout.tab_layout_item, null);
        TextView tabMyBookings = (TextView) myBookings.findViewById(R.id.tab);
        tabMyBookings.setText(getResources().getString(R.string.menu_myBookings));
        tabMyBookings.setCompoundDrawablesWithIntrinsicBounds(0, tabIcons[2], 0, 0);
        TabLayout.Tab tabMyBookingsGroup = mTabLayout.getTabAt(2);
        tabMyBookingsGroup.setCustomView(myBookings);

        View notifications = LayoutInflater.from(this).inflate(R.layout.tab_layout_item, null);
        TextView tabNotifications = (TextView) notifications.findViewById(R.id.tab);
        tabNotifications.setText(getResources().getString(R.string.menu_notifications));
        tabNotifications.setCompoundDrawablesWithIntrinsicBounds(0, tabIcons[3], 0, 0);
        TabLayout.Tab tabNotificationsGroup = mTabLayout.getTabAt(3);
        tabNotificationsGroup.setCustomView(notifications);

        // Marks the first custom view selected up front so its selector drawable matches the
        // initially shown page.
        mTabLayout.getTabAt(0).getCustomView().setSelected(true);

    }

    private void setupToolbar() {
        toolbarBackground = new ColorDrawable(Color.rgb(44, 114, 199));
        mToolbar.setBackgroundDrawable(toolbarBackground);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Starts fully transparent because page 0, not notifications, is shown first.
        toolbarBackground.setAlpha(0);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The toolbar background is only opaque on the notifications tab
                if (tab.getPosition() == 3) {
                    toolbarBackground.setAlpha(255);
                } else {
                    toolbarBackground.setAlpha(0);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    private void refreshNotifications() {
        // Looks the fragment up by the title it was added under; because instantiateItem stores
        // the instance the manager actually attached, this finds the live fragment even after
        // recreation.
        Fragment notificationRootFragment = pagerAdapter.getFragmentByTag("NotificationsRootFragment");
        if (notificationRootFragment != null && notificationRootFragment instanceof NotificationsRootFragment)
            ((NotificationsRootFragment) notificationRootFragment).refresh();
    }

    private void setupViewPager() {

        mViewPager.setPagingEnabled(false);
        // A limit of 4 covers the three other pages, so every one of the four pages stays within
        // the retained range when switching tabs.
        mViewPager.setOffscreenPageLimit(4);
        pagerAdapter = new RootFragmentAdapter(getSupportFragmentManager());
        // The titles double as lookup keys for getFragmentByTag and as default tab texts that
        // setupTabs later replaces with custom views.
        pagerAdapter.addFragment(BookingRootFragment.newInstance(repeatTicket, bookingData), "BookingRootFragment");
        pagerAdapter.addFragment(new coachtracker.CoachTrackerRootFragment(), "CoachTrackerRootFragment");
        pagerAdapter.addFragment(new mybookings.MyBookingRootFragment(), "MyBookingRootFragment");
        pagerAdapter.addFragment(new NotificationsRootFragment(), "NotificationsRootFragment");
        mViewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onIndexChanged(int newIndex) {
        // newIndex is used directly as alpha, so callers must pass 0–255; for example 128 makes
        // the toolbar about half opaque.
        toolbarBackground.setAlpha(newIndex);
    }

    @Override
    public void onBackPressed() {
        // Overrides the base back handling entirely: inner fragment back stacks are not popped,
        // and the activity just closes with the slide_stay animation for both directions.
        finish();
        overridePendingTransition(R.anim.slide_stay, R.anim.slide_stay);
    }

    @OnClick(R.id.icoMenu)
    public void onClickMenu() {
        if (!mDrawerMenu.isDrawerOpen(Gravity.LEFT)) {
            mDrawerMenu.openDrawer(Gravity.LEFT);
        } else {
            mDrawerMenu.closeDrawer(Gravity.LEFT);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_layout);
        // Window transitions exist only from API 21, hence the version check; the fade lasts 500
        // ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Transition fade = new Fade();
            fade.setDuration(500);
            getWindow().setEnterTransition(fade);
        }

        // Must follow setContentView, since binding looks the views up in the inflated layout.
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        repeatTicket = null;
        if (bundle != null) {
            repeatTicket = (PassengerGroup) bundle.getSerializable("repeatTicket");
            bookingData = (Booking) bundle.getSerializable("bookingDataKey");
        }
        // Order matters: setupToolbar creates toolbarBackground and the tab listener, the adapter
        // must exist before setupWithViewPager creates tabs from it, and setupTabs needs those
        // tabs.
        setupToolbar();
        setupViewPager();
        mTabLayout.setupWithViewPager(mViewPager);
        setupTabs();
        setupDrawerMenu();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNotificationClosed(MCMNotification mcmNotification) {
        refreshNotifications();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters the receiver registered in the latest onResume, so broadcasts are only
        // handled while the activity is in the foreground.
        if (messageReceiver != null) {
            unregisterReceiver(messageReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listens for the notification SDK's message action; each such broadcast refreshes the
        // notifications tab.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.daltetra.mcm.message");
        messageReceiver = new MessageReceiver();
        registerReceiver(messageReceiver, intentFilter);
    }

    public void selectFirstTab() {
        selectTab(0);
    }

    /**
     * Moves both the pager and the tab bar; position must be 0–3, otherwise getTabAt returns null
     * and select() throws.
     */
    void selectTab(int position) {
        mViewPager.setCurrentItem(position);
        mTabLayout.getTabAt(position).select();
    }

    public void setNotificationBadge(int notificationCount) {
        // Relies on setupTabs having given tab 3 its custom view; a count of 5 shows "5", while 0
        // or a negative count hides the badge.
        TextView badge = (TextView) mTabLayout.getTabAt(3).getCustomView().findViewById(R.id.badge);
        if (notificationCount > 0) {
            badge.setText(String.valueOf(notificationCount));
            badge.setVisibility(View.VISIBLE);
        } else {
            badge.setVisibility(View.GONE);
        }
    }

    private class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Checks the action again even though the filter admits only this one.
            if (intent.getAction().equals("com.daltetra.mcm.message")) {
                refreshNotifications();
            }
        }
    }

    /**
     * Keeps fragments and titles in two index-aligned lists; addFragment is the only way entries
     * are added, and all four are added before the adapter is set on the pager.
     */
    class RootFragmentAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public RootFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        /**
         * Linear search by title; the first matching title wins, and an empty or null tag returns
         * null.
         */
        public Fragment getFragmentByTag(String tag) {
            if (!TextUtils.isEmpty(tag)) {
                int i = 0;
                for (String title : titles) {
                    if (!TextUtils.isEmpty(title) && title.equals(tag))
                        return fragments.get(i);
                    i++;
                }
            }
            return null;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super may hand back a fragment the manager already holds, such as one restored after
            // recreation, rather than calling getItem; storing it keeps the list pointing at the
            // attached instance.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
