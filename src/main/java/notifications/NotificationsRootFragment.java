package notifications;

import androidx.fragment.app.Fragment;

import com.syvino.nationalexpress.presentation.common.RootFragment;
import com.syvino.nationalexpress.presentation.notifications.NotificationsFragment;

/**
 * The notifications tab.
 */
public class NotificationsRootFragment extends RootFragment {

    @Override
    protected Fragment createContent() {
        return NotificationsFragment.newInstance();
    }

    /**
     * Shows the inbox anew, so it is loaded again from the SDK.
     */
    public void refresh() {
        if (isAdded()) {
            showContent();
        }
    }
}
