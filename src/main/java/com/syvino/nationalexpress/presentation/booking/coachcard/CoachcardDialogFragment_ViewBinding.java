/*
 * Wires CoachcardDialogFragment to its layout. Once the root view is given, the constructor looks
 * up the number field, the type group and the progress bar and stores them in the fragment's
 * fields. It also connects the validate button to onClickValidateCoachcard.
 */
package com.syvino.nationalexpress.presentation.booking.coachcard;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvino.nationalexpress.R;

public class CoachcardDialogFragment_ViewBinding implements Unbinder {
    private CoachcardDialogFragment target;

    private View validateButton;

    @UiThread
    public CoachcardDialogFragment_ViewBinding(final CoachcardDialogFragment fragment,
            View root) {
        this.target = fragment;

        // Each lookup fails with the quoted description if the id is missing or the view has
        // another type.
        fragment.mEtCoachcardNumber = Utils.findRequiredViewAsType(root,
                R.id.etCoachcardNumber, "field 'mEtCoachcardNumber'", EditText.class);

        fragment.mRadioGroupTypeCoachcard = Utils.findRequiredViewAsType(root,
                R.id.radioGroupTypeCoachcard, "field 'mRadioGroupTypeCoachcard'",
                RadioGroup.class);

        fragment.mPbCoachcard = Utils.findRequiredViewAsType(root,
                R.id.pbCoachcard, "field 'mPbCoachcard'",
                ProgressBar.class);

        this.validateButton = Utils.findRequiredView(root, R.id.btValidateCoachcard,
                "method 'onClickValidateCoachcard'");

        // The debouncing listener drops clicks that follow in quick succession, so a double tap
        // does not start validation twice.
        this.validateButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClickValidateCoachcard();
            }
        });
    }

    @Override
    public void unbind() {

    }
}
