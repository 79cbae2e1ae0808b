/*
 * Shows three face images and forwards the tapped one to a FaceSelectionListener as code 0, 1 or
 * 2. The listener normally comes from newInstance. If that field is null, it is taken from the
 * parent fragment when the parent implements the interface. With neither available, taps are
 * ignored.
 */
package com.syvino.nationalexpress.presentation.booking.reviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvino.nationalexpress.R;

import base.BaseFragment;

public class ReviewFacesFragment extends BaseFragment {

    private FaceSelectionListener listener;

    /**
     * listener is held in a field. After recreation it is taken from the parent fragment, the
     * booking screen that holds the review pages.
     */
    public static ReviewFacesFragment newInstance(FaceSelectionListener listener) {
        ReviewFacesFragment fragment = new ReviewFacesFragment();
        fragment.listener = listener;
        return fragment;
    }

    @OnClick({R.id.happy_face, R.id.unhappy_face, R.id.normal_face})
    public void faceAction(ImageView img) {
        // The switch below calls the listener field directly, so resolveListener must have filled
        // it first.
        if (resolveListener() == null) {
            return;
        }
        switch (img.getId()) {
            // happy_face shares the default branch, so any id not listed here also reports 0.
            case R.id.happy_face:
            default:
                listener.onFaceSelected(0);
                break;
            case R.id.normal_face:
                listener.onFaceSelected(1);
                break;
            case R.id.unhappy_face:
                listener.onFaceSelected(2);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dynamic_reviews_faces_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The parent listener is cached in the field, so the parent is looked up at most until one is
     * found.
     */
    private FaceSelectionListener resolveListener() {
        if (listener == null && getParentFragment() instanceof FaceSelectionListener) {
            listener = (FaceSelectionListener) getParentFragment();
        }
        return listener;
    }

    public interface FaceSelectionListener {
        // face: 0 = happy, 1 = normal, 2 = unhappy
        void onFaceSelected(int face);
    }
}
