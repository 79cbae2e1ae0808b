/*
 * Shows the notification inbox inside HomeActivity. Once the view is created and bound,
 * initPresenter creates a NotificationsPresenterImpl, attaches this fragment and starts loading,
 * and setupRecycler adds a vertical layout manager and dividers. The presenter drives the screen
 * through the NotificationsView callbacks: progress, empty state, errors, a new adapter for the
 * list, and the unread count for the home badge. A click marks the item read through the presenter
 * and, when its parameters hold a "url", opens WebViewActivity on it.
 */
package com.syvino.nationalexpress.presentation.notifications;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltetra.mcmsdk.datamodel.InboxNotificationMo2o;
import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.presentation.home.HomeActivity;
import com.syvino.nationalexpress.presentation.webview.WebViewActivity;

import base.BaseFragment;

import java.util.ArrayList;

import k6.NotificationsPresenter;
import k6.NotificationsPresenterImpl;
import k6.NotificationsView;

import app.util2.AlertFactory;

public class NotificationsFragment extends BaseFragment
        implements NotificationsAdapter.NotificationClickListener, NotificationsView {

    /**
     * Kept so that restoreAdapter can reattach the adapter most recently created by
     * showNotifications.
     */
    private NotificationsAdapter adapter;

    @BindView(R.id.notifications_empty)
    View notificationsEmpty;

    @BindView(R.id.rv_notifications)
    RecyclerView rvNotifications;

    @BindView(R.id.containerProgressBar)
    LinearLayout mContainerProgressBar;

    NotificationsPresenter presenter;

    private void initPresenter() {
        presenter = new NotificationsPresenterImpl();
        presenter.init();
        presenter.attachView(this);
        presenter.loadNotifications();
    }

    private void setupRecycler() {
        rvNotifications.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvNotifications.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
    }

    /**
     * Takes no arguments, because the presenter fetches the data itself.
     */
    public static NotificationsFragment newInstance() {
        return new NotificationsFragment();
    }

    @Override
    public void showEmpty() {
        notificationsEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showGenericError() {
        // Both error alerts share the title and the OK button and differ only in the message
        // string.
        AlertFactory.buildAlertWithHtml(getActivity(), getString(R.string.alerts_titles_attention), getString(R.string.error_default), getString(R.string.common_actions_ok));
    }

    @Override
    public void showConnectionError() {
        AlertFactory.buildAlertWithHtml(getActivity(), getString(R.string.alerts_titles_attention), getString(R.string.error_connection), getString(R.string.common_actions_ok));
    }

    @Override
    public void hideProgress() {
        mContainerProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        mContainerProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNotifications(ArrayList<InboxNotificationMo2o> notifications) {
        // Hides the empty view in case showEmpty ran earlier, then builds a new adapter over the
        // given list instead of updating the old one.
        notificationsEmpty.setVisibility(View.GONE);

        adapter = new NotificationsAdapter(notifications, this);
        rvNotifications.setAdapter(adapter);
    }

    @Override
    public void navigateToTab(int unreadCount) {
        // getActivity() returns null when the fragment is not attached, and the badge update is
        // then skipped. Otherwise the host is cast to HomeActivity, which throws for any other
        // host.
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).setNotificationBadge(unreadCount);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.notifications_fragment_layout, null);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initPresenter, because presenter callbacks such as showProgress
        // use the bound views.
        ButterKnife.bind(this, view);
        initPresenter();
        setupRecycler();
    }

    @Override
    public void onNotificationClick(InboxNotificationMo2o notification) {
        // The item is marked read before the URL check, so every click marks it read whether or
        // not a page opens.
        presenter.markAsRead(notification);
        if (notification.getParameters() != null && notification.getParameters().has("url")) {
            try {
                Intent webView = new Intent(getActivity(), WebViewActivity.class);
                // The cast expects "url" to hold a string. Any exception in this block, a failed
                // cast included, is caught and ignored, and no page opens.
                webView.putExtra("url_webview", (String) notification.getParameters().get("url"));
                webView.putExtra("navigation_enabled", true);
                startActivity(webView);
            } catch (Exception w) {
            }
        }
    }

    /**
     * Reattaches the adapter saved by showNotifications. If no list has been shown yet, the field
     * is null and the RecyclerView is left without an adapter.
     */
    @Override
    public void restoreAdapter() {
        rvNotifications.setAdapter(adapter);
    }
}
