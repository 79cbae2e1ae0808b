/*
 * Page container that inflates a layout and, on first creation only, places the fragment from
 * createContent into root_container through the child fragment manager. After recreation the child
 * manager restores the child itself, so content is not added twice. Subclasses decide what the
 * content is and can call showContent again to replace it.
 */
package com.syvino.nationalexpress.presentation.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syvino.nationalexpress.R;

/**
 * A home tab's page: a container whose child fragment manager holds the tab's screens, so that
 * NavigableActivity.onBackPressed can pop them.
 */
public abstract class RootFragment extends Fragment {

    protected abstract Fragment createContent();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.root_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With saved state the child fragment manager restores the previous child, and replacing
        // it here would discard that restored screen.
        if (savedInstanceState == null) {
            showContent();
        }
    }

    protected void showContent() {
        // replace drops whatever fragment sits in the container; commitAllowingStateLoss avoids an
        // exception after state has been saved, at the cost of the change possibly being lost on
        // restore.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.root_container, createContent())
                .commitAllowingStateLoss();
    }
}
