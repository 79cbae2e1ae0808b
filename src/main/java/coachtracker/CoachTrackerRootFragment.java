/*
 * Supplies a new CoachTrackerFragment each time RootFragment asks for its content through
 * createContent.
 */
package coachtracker;

import androidx.fragment.app.Fragment;

import com.syvino.nationalexpress.presentation.coachtracker.CoachTrackerFragment;
import com.syvino.nationalexpress.presentation.common.RootFragment;

/**
 * The coach tracker tab.
 */
public class CoachTrackerRootFragment extends RootFragment {

    @Override
    protected Fragment createContent() {
        return CoachTrackerFragment.newInstance();
    }
}
