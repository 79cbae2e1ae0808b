/*
 * Tab root whose content, built through RootFragment's createContent hook, is a new
 * MyBookingsFragment.
 */
package mybookings;

import androidx.fragment.app.Fragment;

import com.syvino.nationalexpress.presentation.common.RootFragment;
import com.syvino.nationalexpress.presentation.mybookings.MyBookingsFragment;

/**
 * The my-bookings tab.
 */
public class MyBookingRootFragment extends RootFragment {

    @Override
    protected Fragment createContent() {
        return MyBookingsFragment.newInstance();
    }
}
