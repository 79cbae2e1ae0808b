/*
 * Dialog that lets the user enter a coachcard number, choose the passenger type it applies to and
 * have it validated. The passenger types and the result listener arrive through the arguments
 * bundle built by newInstance and are read back in onCreate. onCreateView adds one radio button
 * per type. Pressing validate turns the input into a one-element list for the presenter, which
 * reports back through the CoachcardView callbacks. Only onCoachcardValidated closes the dialog
 * and passes the validated entry to the listener.
 */
package com.syvino.nationalexpress.presentation.booking.coachcard;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.presentation.booking.binders.CoachcardsViewBinder;

import coachcard.CoachcardPresenter;
import coachcard.CoachcardPresenterImpl;
import coachcard.CoachcardView;
import app.dto.CoachcardEntry;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Диалоговое окно для ввода и проверки номера коучкарда
 */
public class CoachcardDialogFragment extends AppCompatDialogFragment implements CoachcardView{

    /**
     * Views filled in by ButterKnife.bind in onCreateView, so they are null before onCreateView
     * and must not be touched earlier.
     */
    @BindView(R.id.etCoachcardNumber)
    EditText mEtCoachcardNumber;
    @BindView(R.id.radioGroupTypeCoachcard)
    RadioGroup mRadioGroupTypeCoachcard;
    @BindView(R.id.pbCoachcard)
    ProgressBar mPbCoachcard;

    private CoachcardPresenter presenter;
    private CoachcardSelectionListener coachcardListener;
    private ArrayList<CoachcardsViewBinder.CoachcardType> passengerTypes;

    /**
     * Extends Serializable so that the listener can be stored with putSerializable in the
     * arguments bundle.
     */
    public interface CoachcardSelectionListener extends Serializable {
        void onCoachcardSelected(CoachcardEntry coachcardEntry);
    }

    /**
     * Builds the list for the presenter: empty when the number field is blank, otherwise a single
     * PENDING entry for the typed number and the checked passenger type.
     */
    private ArrayList<CoachcardEntry> collectCoachcards() {
        ArrayList<CoachcardEntry> coachcards = new ArrayList<>();

        String number = mEtCoachcardNumber.getText().toString();

        if (!TextUtils.isEmpty(number)) {
            CoachcardEntry coachcard = new CoachcardEntry();
            coachcard.setCardNumber(number);

            // The checked button's position in the group is used as the index into passengerTypes.
            // This only lines up because addPassengerTypeButtons adds the buttons in list order.
            // Since the first button starts checked, a selection normally exists.
            int radioButtonID = mRadioGroupTypeCoachcard.getCheckedRadioButtonId();
            View radioButton = mRadioGroupTypeCoachcard.findViewById(radioButtonID);
            int idx = mRadioGroupTypeCoachcard.indexOfChild(radioButton);

            coachcard.setViewBinder(passengerTypes.get(idx));
            coachcard.setStatus(CoachcardEntry.CoachcardStatus.PENDING);

            coachcards.add(coachcard);
        }

        return coachcards;
    }

    /**
     * Creates one radio button per passenger type, in list order, and labels it with that type's
     * string. The first button is checked and ids run from 100, so three types get ids 100, 101
     * and 102.
     */
    private void addPassengerTypeButtons() {
        int i = 0;
        for (CoachcardsViewBinder.CoachcardType type : this.passengerTypes) {
            // Inflated with attachToRoot false so that the group's layout params are produced; the
            // button is then added explicitly with those params.
            RadioButton button = (RadioButton) getActivity().getLayoutInflater().inflate(R.layout.coachcard_radio_button_layout,
                    this.mRadioGroupTypeCoachcard, false);
            ViewGroup.LayoutParams params = button.getLayoutParams();

            switch (type) {
                case DISABLED:
                    button.setText(getActivity().getText(R.string.passengerType_disabled));
                    break;
                case SENIOR:
                    button.setText(getActivity().getText(R.string.passengerType_senior));
                    break;
                case YOUNG_PERSONS:
                    button.setText(getActivity().getText(R.string.passengerType_youngPersons));
                    break;
            }

            button.setChecked(i == 0);
            button.setId(i + 100);
            this.mRadioGroupTypeCoachcard.addView(button, params);
            i++;
        }
    }

    /**
     * Puts the listener and the type list in the arguments bundle instead of fields, so that
     * onCreate can read them back when the framework recreates the fragment.
     */
    public static CoachcardDialogFragment newInstance(
            ArrayList<CoachcardsViewBinder.CoachcardType> passengerTypes,
            CoachcardSelectionListener listener
    ) {
        CoachcardDialogFragment dialogFragment = new CoachcardDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("coachcardKey", listener);
        bundle.putSerializable("coachcardTypesKey", passengerTypes);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void showInvalidNumberError(String error) {
        // The shown text is always the fixed invalid-number string; the error argument is not
        // used.
        mEtCoachcardNumber.setError(getActivity().getString(R.string.alerts_notValidCoachcardNumber));
    }

    @Override
    public void onCoachcardValidated(CoachcardEntry validatedCoachcard) {
        dismiss();
        coachcardListener.onCoachcardSelected(validatedCoachcard);
    }

    @Override
    public void hideProgress() {
        mPbCoachcard.setVisibility(View.GONE);
    }

    @Override
    public void showConnectionError() {
        mEtCoachcardNumber.setError(getActivity().getString(R.string.error_connection));
    }

    @Override
    public void showAlreadyValidatedError() {
        mEtCoachcardNumber.setError(getActivity().getString(R.string.alerts_alreadyValidatedCoachCard));
    }

    @Override
    public void showProgress() {
        mPbCoachcard.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btValidateCoachcard)
    public void onClickValidateCoachcard() {
        ArrayList<CoachcardEntry> coachcards = collectCoachcards();

        if (coachcards.size() > 0) {
            this.presenter.validateCoachcards(coachcards);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both keys must match the ones written in newInstance.
        this.coachcardListener = (CoachcardSelectionListener) getArguments().getSerializable("coachcardKey");
        this.passengerTypes = (ArrayList<CoachcardsViewBinder.CoachcardType>) getArguments().getSerializable("coachcardTypesKey");

        // Each fragment instance gets its own presenter, attached to this view before init is
        // called.
        this.presenter = new CoachcardPresenterImpl();
        this.presenter.attachView(this);
        this.presenter.init();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The title feature is removed here because requestFeature has to happen before the dialog
        // gets its content.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.booking_coachcards_dialog_fragment, container);
        // ButterKnife.bind has to run before addPassengerTypeButtons, which uses the bound radio
        // group.
        ButterKnife.bind(this, view);
        addPassengerTypeButtons();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart has shown the dialog, and makes the window as wide as the
        // screen and only as tall as its content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
