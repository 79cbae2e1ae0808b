/*
 * Runs the passenger details form: personal fields, an optional separate billing address, title,
 * country and county spinners, and a Facebook login that prefills email and names. newInstance
 * supplies the location lists and payment method; onCreateView binds the views and calls
 * setUpFields. setUpFields attaches a FieldValidator to each text field and listeners to the
 * spinners and the billing switch, then fillFromDetails restores earlier PassengerData. Validator
 * callbacks and spinner selections call updateContinueButton, which tells the host
 * PassengerActivity whether continue is allowed. collectDetails later reads the widgets into a new
 * PassengerData. The host must be a PassengerActivity, because getActivity() is cast to it in
 * several places.
 */
package com.syvino.nationalexpress.presentation.passenger;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.data.model.Location;
import com.syvino.nationalexpress.data.model.Locations;
import com.syvino.nationalexpress.domain.model.PaymentMethod;
import base.BaseFragment;
import com.syvino.nationalexpress.presentation.model.PassengerData;
import app.util2.AlertFactory;
import app.util2.StringUtils;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the billing switch's change listener and as the callback that every FieldValidator
 * notifies.
 */
public class PassengerFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener, FieldValidator.ValidationCallback {

    @BindView(R.id.etEmail) EditText mEtEmail;
    @BindView(R.id.etName) EditText mEtName;
    @BindView(R.id.etLastName) EditText mEtLastName;
    @BindView(R.id.etAddress) EditText mEtAddress;
    @BindView(R.id.etPostCode) EditText mEtPostCode;
    @BindView(R.id.etTown) EditText mEtTown;
    @BindView(R.id.etPhoneNumber) EditText mEtPhoneNumber;
    @BindView(R.id.swBilling) SwitchCompat mSwBilling;
    @BindView(R.id.swSaveData) SwitchCompat mSwSaveData;

    @BindView(R.id.etBillingAddress) EditText mEtBillingAddress;
    @BindView(R.id.etBillingPostCode) EditText mEtBillingPostCode;
    @BindView(R.id.etBillingTown) EditText mEtBillingTown;

    @BindView(R.id.spinnerTitle) AppCompatSpinner spinnerTitle;
    @BindView(R.id.spinnerCountry) AppCompatSpinner spinnerCountry;
    @BindView(R.id.spinnerCounty) AppCompatSpinner spinnerCounty;
    @BindView(R.id.spinnerBillingCountry) AppCompatSpinner spinnerBillingCountry;
    @BindView(R.id.spinnerBillingCounty) AppCompatSpinner spinnerBillingCounty;

    @BindView(R.id.countyContainer) ViewGroup countyContainer;
    @BindView(R.id.billingCountyContainer) ViewGroup billingCountyContainer;

    @BindView(R.id.billingAddressContainer) ViewGroup mBillingAddressContainer;

    @BindView(R.id.titleLabel) TextView titleLabel;

    /**
     * These validators are fields because isPersonalDetailsValid and isBillingDetailsValid query
     * them. The phone validator is only a local.
     */
    private FieldValidator emailValidator;
    private FieldValidator nameValidator;
    private FieldValidator lastNameValidator;
    private FieldValidator addressValidator;
    private FieldValidator postCodeValidator;
    private FieldValidator townValidator;
    private FieldValidator billingAddressValidator;
    private FieldValidator billingPostCodeValidator;
    private FieldValidator billingTownValidator;

    /**
     * Set only by newInstance. The same two lists back both the personal and the billing spinners,
     * and they are indexed by spinner position when details are collected.
     */
    private List<Location> countries;
    private List<Location> counties;
    /**
     * Built in setUpFields. Index 0 is the plain title label and stands for no title chosen.
     */
    private List<String> titles;
    /**
     * Earlier entries to restore into the form; may be null, in which case fillFromDetails skips
     * restoring.
     */
    private PassengerData passengerDetails;

    /**
     * Changes the form rules: PaymentMethod.BARCLAYS makes the title required, and
     * PaymentMethod.PAYPAL forces the same-billing switch on when restoring.
     */
    private PaymentMethod paymentProvider;
    /**
     * Created on each login click and fed by onActivityResult; stays null until the first click.
     */
    private CallbackManager callbackManager;

    /**
     * Rejects null location lists, a null lists holder or a null payment method with
     * IllegalArgumentException. passengerDetails may be null, which means an empty form.
     */
    public static PassengerFragment newInstance(Locations locationLists,
                                                PassengerData passengerDetails,
                                                PaymentMethod paymentProvider) {
        if (locationLists == null || locationLists.getCountries() == null || locationLists.getCounties() == null || paymentProvider == null) {
            throw new IllegalArgumentException();
        }
        PassengerFragment fragment = new PassengerFragment();
        fragment.countries = locationLists.getCountries();
        fragment.counties = locationLists.getCounties();
        fragment.passengerDetails = passengerDetails;
        fragment.paymentProvider = paymentProvider;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned root is added to the container by the
        // fragment machinery, not here.
        View screenRoot = inflater.inflate(R.layout.passenger_fragment_layout, container, false);
        // Must come before setUpFields, which reads the bound fields. The returned Unbinder is not
        // kept.
        ButterKnife.bind(this, screenRoot);
        setUpFields();
        return screenRoot;
    }

    /**
     * Fetches the logged-in user's profile asynchronously with the access token from the login
     * result. The callback fills email, first name and last name, but only for keys present in the
     * response, so missing ones leave the fields untouched.
     */
    private void loadFacebookProfile(LoginResult loginResult) {

        GraphRequest request = GraphRequest.newMeRequest(
                loginResult.getAccessToken(),
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        // A null object means the request produced no JSON body, so nothing is
                        // filled.
                        if (object == null) return;
                        try {
                            if (object.has("email"))
                                mEtEmail.setText(object.getString("email"));
                            if (object.has("first_name"))
                                mEtName.setText(object.getString("first_name"));
                            if (object.has("last_name"))
                                mEtLastName.setText(object.getString("last_name"));
                        } catch (JSONException e) {
                            // A malformed value stops filling at that field; fields set before it
                            // keep their new text.
                            e.printStackTrace();
                        }
                    }
                });

        Bundle parameters = new Bundle();
        // Limits the response to these fields. The id and name are requested but not read by the
        // callback.
        parameters.putString("fields", "id,name,email,first_name,last_name");
        request.setParameters(parameters);
        request.executeAsync();

    }



    /**
     * Each click creates a fresh CallbackManager and registers it with the shared LoginManager,
     * replacing any earlier one. The login result comes back through onActivityResult, which
     * forwards it here, and onSuccess then loads the profile. A cancel does nothing; an error
     * shows an attention alert with an OK button.
     */
    @OnClick(R.id.btFbLogin)
    public void onClickLoginFB(){
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {

                loadFacebookProfile(loginResult);

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException e) {

                AlertFactory.buildAlertWithHtml(getActivity(), getActivity().getResources().getString(R.string.alerts_titles_attention),
                        getActivity().getResources().getString(R.string.alerts_unknownFacebookError),
                        getActivity().getResources().getString(R.string.common_actions_ok));
            }
        });

        // The email permission is needed for the profile response to contain the email that
        // prefills mEtEmail.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    /**
     * Order matters: adapters and listeners are set before fillFromDetails restores values, and
     * the billing switch listener is attached last.
     */
    private void setUpFields() {
        // setup field validation
        String labelTitle = getActivity().getString(R.string.user_title);
        // The asterisk marks the title as required, which matches the title check in
        // isPersonalDetailsValid.
        if (paymentProvider == PaymentMethod.BARCLAYS) {
            labelTitle = labelTitle.concat(getActivity().getString(R.string.asterisk));
        }
        titleLabel.setText(labelTitle);
        // The first entry repeats the label text, so spinner position 0 reads as "not chosen" and
        // buildPassengerDetails stores no title for it.
        titles = Arrays.asList(
                getActivity().getString(R.string.user_title),
                getActivity().getString(R.string.user_title_mr),
                getActivity().getString(R.string.user_title_mrs),
                getActivity().getString(R.string.user_title_miss),
                getActivity().getString(R.string.user_title_ms));

        emailValidator = new FieldValidator(mEtEmail, this);
        setStringSpinner(spinnerTitle, titles);
        spinnerTitle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                updateContinueButton();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        nameValidator      = new FieldValidator(mEtName, this);
        lastNameValidator = new FieldValidator(mEtLastName, this);
        addressValidator = new FieldValidator(mEtAddress, this);
        // Post-code validators take an extra true argument. The country listeners below switch
        // them between strict and lenient validation.
        postCodeValidator = new FieldValidator(mEtPostCode, this, true);
        townValidator      = new FieldValidator(mEtTown, this);

        billingAddressValidator = new FieldValidator(mEtBillingAddress, this);
        billingPostCodeValidator = new FieldValidator(mEtBillingPostCode, this, true);
        billingTownValidator      = new FieldValidator(mEtBillingTown, this);
        // Kept only as a local, so the phone number is watched for changes but is never part of
        // isPersonalDetailsValid.
        FieldValidator phoneNumberValidator = new FieldValidator(mEtPhoneNumber, this);

        mEtEmail.addTextChangedListener(emailValidator);
        mEtName.addTextChangedListener(nameValidator);
        mEtLastName.addTextChangedListener(lastNameValidator);
        mEtAddress.addTextChangedListener(addressValidator);
        mEtPostCode.addTextChangedListener(postCodeValidator);
        mEtTown.addTextChangedListener(townValidator);

        mEtBillingAddress.addTextChangedListener(billingAddressValidator);
        mEtBillingPostCode.addTextChangedListener(billingPostCodeValidator);
        mEtBillingTown.addTextChangedListener(billingTownValidator);

        mEtPhoneNumber.addTextChangedListener(phoneNumberValidator);

        setLocationSpinner(spinnerCountry, countries);
        spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LocationSpinnerAdapter countrySpinnerAdapter = (LocationSpinnerAdapter) parent.getAdapter();
                // A country whose entry requires a county shows the county spinner and turns on
                // strict post-code checking; any other country hides the spinner and relaxes the
                // check.
                if (countrySpinnerAdapter.requiresCounty(position)) {
                    countyContainer.setVisibility(View.VISIBLE);
                    postCodeValidator.setStrictValidation(true);
                } else {
                    countyContainer.setVisibility(View.GONE);
                    postCodeValidator.setStrictValidation(false);
                }
                // Re-runs validation on the text already typed, so a change of strictness takes
                // effect without the user editing the post code.
                postCodeValidator.afterTextChanged(mEtPostCode.getEditableText());
                updateContinueButton();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinnerCounty.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                updateContinueButton();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The county adapter is set after its listener is registered, unlike the country spinner
        // above.
        setLocationSpinner(spinnerCounty, counties);
        setLocationSpinner(spinnerBillingCountry, countries);
        spinnerBillingCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LocationSpinnerAdapter countrySpinnerAdapter = (LocationSpinnerAdapter) parent.getAdapter();
                if (countrySpinnerAdapter.requiresCounty(position)) {
                    billingCountyContainer.setVisibility(View.VISIBLE);
                    billingPostCodeValidator.setStrictValidation(true);
                } else {
                    billingCountyContainer.setVisibility(View.GONE);
                    billingPostCodeValidator.setStrictValidation(false);
                }
                // Re-validates the billing post code right away under the new strictness.
                billingPostCodeValidator.afterTextChanged(mEtBillingPostCode.getEditableText());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        setLocationSpinner(spinnerBillingCounty, counties);
        spinnerBillingCounty.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                updateContinueButton();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Restoring after the listeners are attached lets restored text pass through the
        // validators.
        fillFromDetails();

        // Attached after fillFromDetails, so setChecked there does not fire onCheckedChanged. That
        // is why fillFromDetails calls applySameBillingAddress itself.
        mSwBilling.setOnCheckedChangeListener(this);
    }

    /**
     * Reuses LocationSpinnerAdapter for plain strings, such as the title list.
     */
    private void setStringSpinner(AppCompatSpinner spinner, List<String> spinnerList) {
        LocationSpinnerAdapter spinnerAdapter = new LocationSpinnerAdapter(getContext(), R.layout.passenger_spinner_item);
        spinnerAdapter.setStringItems(spinnerList);
        spinner.setAdapter(spinnerAdapter);
    }

    private void setLocationSpinner(AppCompatSpinner spinner, List<Location> spinnerList) {
        // A null or empty list leaves the spinner without a new adapter.
        if (spinnerList == null || spinnerList.isEmpty()) return;
        LocationSpinnerAdapter spinnerAdapter = new LocationSpinnerAdapter(getContext(), R.layout.passenger_spinner_item);
        spinnerAdapter.setLocations(spinnerList);
        spinner.setAdapter(spinnerAdapter);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        applySameBillingAddress(checked);
        updateContinueButton();
    }

    /**
     * Checked means billing equals the personal address, so the billing block is hidden; unchecked
     * shows it for separate entry.
     */
    private void applySameBillingAddress(boolean sameAsBilling) {
        if (sameAsBilling) {
            mBillingAddressContainer.setVisibility(View.GONE);
        } else {
            mBillingAddressContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Restored text is normalized. The first name is capitalized, the last name, address and town
     * are capitalized word by word, and the post code is upper-cased, so "ab1 2cd" becomes "AB1
     * 2CD". Billing fields are set as stored.
     */
    private void fillFromDetails() {
        if (passengerDetails != null) {
            if (passengerDetails.getEmail() != null) {
                mEtEmail.setText(passengerDetails.getEmail());
            }
            if (passengerDetails.getName() != null) {
                mEtName.setText(StringUtils.capitalize(passengerDetails.getName()));
            }
            if (passengerDetails.getLastName() != null) {
                mEtLastName.setText(StringUtils.capitalizeWords(passengerDetails.getLastName()));
            }
            if (passengerDetails.getAddress() != null) {
                mEtAddress.setText(StringUtils.capitalizeWords(passengerDetails.getAddress()));
            }
            if (passengerDetails.getTown() != null) {
                mEtTown.setText(StringUtils.capitalizeWords(passengerDetails.getTown()));
            }
            if (passengerDetails.getPostCode() != null) {
                mEtPostCode.setText(passengerDetails.getPostCode().toUpperCase());
            }
            if (passengerDetails.getPhoneNumber() != null) {
                mEtPhoneNumber.setText(passengerDetails.getPhoneNumber());
            }
            // With PaymentMethod.PAYPAL the switch is always turned on, whatever the stored flag
            // says.
            if (paymentProvider != PaymentMethod.PAYPAL){
                mSwBilling.setChecked(passengerDetails.isSameBillingAddress());
            } else { //if paypal then same as billing switch always on
                mSwBilling.setChecked(true);
            }
            // Called directly because the switch listener is not attached yet during setup.
            applySameBillingAddress(mSwBilling.isChecked());
            // This test reads the stored flag, not the switch. With PAYPAL the billing fields can
            // be filled even though the block is hidden.
            if (!passengerDetails.isSameBillingAddress()) {
                if (passengerDetails.getBillingAddress() != null) {
                    mEtBillingAddress.setText(passengerDetails.getBillingAddress());
                }
                if (passengerDetails.getBillingTown() != null) {
                    mEtBillingTown.setText(passengerDetails.getBillingTown());
                }
                if (passengerDetails.getBillingPostCode() != null) {
                    mEtBillingPostCode.setText(passengerDetails.getBillingPostCode());
                }
            }
            restoreSpinnerSelections();
        }
        // Runs even when there are no stored details; the save-data switch starts in whatever
        // state the activity's isFormValid reports.
        mSwSaveData.setChecked(((PassengerActivity) getActivity()).isFormValid());
    }

    /**
     * Positions are stored as strings and parsed, so a non-numeric value throws
     * NumberFormatException. Each spinner gets a fresh adapter before its selection is applied.
     * For example, a stored title position "2" selects the third titles entry, user_title_mrs.
     */
    private void restoreSpinnerSelections() {
        if (passengerDetails.getTitlePosition() != null) {
            int titlePosition = Integer.parseInt(passengerDetails.getTitlePosition());
            setStringSpinner(spinnerTitle, titles);
            spinnerTitle.setSelection(titlePosition);
        }
        if (passengerDetails.getCountryPosition() != null) {
            int countryPosition = Integer.parseInt(passengerDetails.getCountryPosition());
            setLocationSpinner(spinnerCountry, countries);
            spinnerCountry.setSelection(countryPosition);
        }
        if (passengerDetails.getCountyPosition() != null) {
            int countyPosition = Integer.parseInt(passengerDetails.getCountyPosition());
            setLocationSpinner(spinnerCounty, counties);
            spinnerCounty.setSelection(countyPosition);
        }
        if (passengerDetails.getBillingCountryPosition() != null) {
            int billingCountryPosition = Integer.parseInt(passengerDetails.getBillingCountryPosition());
            setLocationSpinner(spinnerBillingCountry, countries);
            spinnerBillingCountry.setSelection(billingCountryPosition);
        }
        if (passengerDetails.getBillingCountyPosition() != null) {
            int billingCountyPosition = Integer.parseInt(passengerDetails.getBillingCountyPosition());
            setLocationSpinner(spinnerBillingCounty, counties);
            spinnerBillingCounty.setSelection(billingCountyPosition);
        }
        // For PAYPAL, stored country and county codes override the positions above. The activity
        // finds the matching Location, and its index in the shared list becomes the selection.
        if (paymentProvider == PaymentMethod.PAYPAL) {
            if (passengerDetails.getCountryCode() != null) {
                spinnerCountry.setSelection(countries.indexOf(((PassengerActivity) getActivity()).findCountry(passengerDetails.getCountryCode())));
            }
            if (passengerDetails.getCountyCode() != null) {
                spinnerCounty.setSelection(counties.indexOf(((PassengerActivity) getActivity()).findCounty(passengerDetails.getCountyCode())));
            }
            if (passengerDetails.getBillingCountryCode() != null) {
                spinnerBillingCountry.setSelection(countries.indexOf(((PassengerActivity) getActivity()).findCountry(passengerDetails.getBillingCountryCode())));
            }
        }
    }

    /**
     * When the switch is on, only personal details are filled and every billing field of the
     * result stays unset.
     */
    public PassengerData collectDetails() {
        PassengerData passengerDetails;
        if (mSwBilling.isChecked()) {
            passengerDetails = buildPassengerDetails();
        } else {
            passengerDetails = applyBillingDetails(buildPassengerDetails());
        }
        return passengerDetails;
    }

    // Implementing FieldValidator.ValidationCallback interface
    @Override
    public void updateContinueButton() {
        ((PassengerActivity) getActivity()).setContinueEnabled(isSameBillingValid() || isSeparateBillingValid());
    }

    /**
     * This and isSeparateBillingValid test opposite switch states, so at most one of them can be
     * true at a time.
     */
    private boolean isSameBillingValid() {
        return mSwBilling.isChecked() &&
                isPersonalDetailsValid() &&
                isCountrySelected();
    }

    private boolean isSeparateBillingValid() {
        return !mSwBilling.isChecked() &&
                isPersonalDetailsValid() &&
                isBillingDetailsValid() &&
                isCountrySelected() &&
                isBillingCountrySelected();
    }

    /**
     * Position 0 counts as no country chosen.
     */
    private boolean isCountrySelected() {
        return spinnerCountry.getSelectedItemPosition() > 0;
    }

    /**
     * The title check applies only to PaymentMethod.BARCLAYS; for other methods, title position 0
     * is accepted.
     */
    private boolean isPersonalDetailsValid() {
        return emailValidator.isValid() &&
                nameValidator.isValid() &&
                addressValidator.isValid() &&
                townValidator.isValid() &&
                postCodeValidator.isValid() &&
                lastNameValidator.isValid() &&
                ((paymentProvider != PaymentMethod.BARCLAYS) || (spinnerTitle.getSelectedItemPosition() > 0));
    }

    private boolean isBillingDetailsValid() {
        return billingAddressValidator.isValid() &&
                billingTownValidator.isValid() &&
                billingPostCodeValidator.isValid();
    }

    private boolean isBillingCountrySelected() {
        return spinnerBillingCountry.getSelectedItemPosition() > 0;
    }

    /**
     * Builds a fresh PassengerData from the widgets. Email is trimmed; the other text fields are
     * copied as typed. Country and county names and codes are looked up in the lists by the
     * selected spinner position. As a side effect it reports the save-data switch state to the
     * activity through updateFormState.
     */
    private PassengerData buildPassengerDetails() {
        PassengerData passengerDetails = new PassengerData();
        passengerDetails.setEmail(mEtEmail.getText().toString().trim());

        int titleIdx = spinnerTitle.getSelectedItemPosition();
        passengerDetails.setTitlePosition(String.valueOf(titleIdx));
        // A title position of 0 is still stored as "0", but no title text is set, because that
        // entry is only the label.
        if (titleIdx > 0) {
            passengerDetails.setTitle(titles.get(titleIdx));
        }

        passengerDetails.setName(mEtName.getText().toString());
        passengerDetails.setLastName(mEtLastName.getText().toString());
        passengerDetails.setAddress(mEtAddress.getText().toString());
        passengerDetails.setTown(mEtTown.getText().toString());
        passengerDetails.setPostCode(mEtPostCode.getText().toString());
        passengerDetails.setPhoneNumber(mEtPhoneNumber.getText().toString());
        passengerDetails.setCountryPosition(String.valueOf(spinnerCountry.getSelectedItemPosition()));
        passengerDetails.setCountryName(countries.get(spinnerCountry.getSelectedItemPosition()).getName());
        passengerDetails.setCountryCode(countries.get(spinnerCountry.getSelectedItemPosition()).getCode());
        passengerDetails.setCountyPosition(String.valueOf(spinnerCounty.getSelectedItemPosition()));
        passengerDetails.setCountyName(counties.get(spinnerCounty.getSelectedItemPosition()).getName());
        passengerDetails.setCountyCode(counties.get(spinnerCounty.getSelectedItemPosition()).getCode());
        passengerDetails.setSaveData(mSwSaveData.isChecked());
        passengerDetails.setSameBillingAddress(mSwBilling.isChecked());
        ((PassengerActivity) getActivity()).updateFormState(mSwSaveData.isChecked());
        return passengerDetails;
    }

    /**
     * Adds the billing fields to the given object and returns it. It uses the same country and
     * county lists as the personal address, indexed by the billing spinners' positions.
     */
    private PassengerData applyBillingDetails(PassengerData passengerDetails) {
        passengerDetails.setBillingAddress(mEtBillingAddress.getText().toString());
        passengerDetails.setBillingPostCode(mEtBillingPostCode.getText().toString());
        passengerDetails.setBillingTown(mEtBillingTown.getText().toString());
        passengerDetails.setBillingCountryPosition(String.valueOf(spinnerBillingCountry.getSelectedItemPosition()));
        passengerDetails.setBillingCountryName(countries.get(spinnerBillingCountry.getSelectedItemPosition()).getName());
        passengerDetails.setBillingCountryCode(countries.get(spinnerBillingCountry.getSelectedItemPosition()).getCode());
        passengerDetails.setBillingCountyPosition(String.valueOf(spinnerBillingCounty.getSelectedItemPosition()));
        passengerDetails.setBillingCountyName(counties.get(spinnerBillingCounty.getSelectedItemPosition()).getName());
        passengerDetails.setBillingCountyCode(counties.get(spinnerBillingCounty.getSelectedItemPosition()).getCode());
        return passengerDetails;
    }

    /**
     * The Facebook login result arrives here. Forwarding it to callbackManager triggers the
     * onSuccess, onCancel or onError callbacks registered in onClickLoginFB; before any login
     * click there is nothing to forward to.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hand the result on to the Facebook login flow
        if (callbackManager != null)
            callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
