/*
 * Base activity that swaps fragments into a container view and routes the back button through the
 * child back stack of whichever fragment a subclass shows in its container. A listener registered
 * in onCreate forwards each fragment manager back-stack change to handleBackStackChanged, which
 * does nothing unless a subclass overrides it.
 */
package com.syvino.nationalexpress.presentation.common;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.daltetra.mcmsdk.activities.TrackingAppCompatActivity;

public class NavigableActivity extends TrackingAppCompatActivity {
    // Lets subclasses react to back stack changes
    private FragmentManager.OnBackStackChangedListener backStackListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            handleBackStackChanged();
        }
    };

    /**
     * The fragment's class name serves as both transaction tag and back-stack name, so two
     * fragments of one class share a tag; a null manager makes this a no-op.
     */
    private void replaceFragment(FragmentManager manager, Fragment fragment, int protectedViewId,
                                 boolean withAnimations, boolean addToBackStack) {
        if (protectedViewId == -1) {
            throw new IllegalAccessError("Must provide a valid view container ID");
        }

        if (manager != null) {
            FragmentTransaction transaction = manager.beginTransaction();

            String tag = fragment.getClass().toString();
            transaction.replace(protectedViewId, fragment, tag);
            if (addToBackStack) {
                transaction.addToBackStack(tag);
            }
            // Commits even after the activity state has been saved, accepting that the change may
            // be lost if the activity is later restored.
            transaction.commitAllowingStateLoss();


        }
    }

    protected Fragment getFragmentById(int id) {
        return getSupportFragmentManager().findFragmentById(id);
    }

    public void showFragment(Fragment fragment, int protectedViewId, boolean addToBackStack) {
        replaceFragment(getSupportFragmentManager(),
                fragment,
                protectedViewId,
                true,
                addToBackStack);
    }

    @Override
    public void onBackPressed() {
        // A subclass opts in by returning its container id instead of the default -1; back then
        // first pops the child back stack of the fragment shown there, and normal back handling
        // runs only when no fragment is present or nothing was popped.
        if (getContainerId() != -1) {
            Fragment currentFragment = getFragmentById(getContainerId());
            if (currentFragment == null) {
                super.onBackPressed();
            } else {
                if (!currentFragment.getChildFragmentManager().popBackStackImmediate()) {
                    super.onBackPressed();
                }
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);
    }

    protected void handleBackStackChanged() {
        // Implement different behaviour depending on class
    }

    protected int getContainerId() {
        return -1;
    }
}
