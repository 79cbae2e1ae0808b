/*
 * Shows a dialog where the user picks how many passengers of one type are travelling, and reports
 * the chosen picker index back through a callback. newInstance packs the type, route type, default
 * index, label, range text, option strings and callback into the arguments bundle. onCreate copies
 * them into fields, and onCreateView binds the views and fills the picker from those fields. The
 * Done button closes the dialog and passes the passenger type with the picker's current index to
 * the callback. Because the callback travels inside the bundle, PassengerCountCallback extends
 * Serializable.
 */
package com.syvino.nationalexpress.presentation.booking.passengers;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.presentation.booking.BookingFragment;
import com.wefika.horizontalpicker.HorizontalPicker;

import java.io.Serializable;

public class PassengersSelectorDialogFragment extends AppCompatDialogFragment {


    /**
     * The view fields are assigned when ButterKnife.bind runs in onCreateView, so they are null
     * before then.
     */
    @BindView(R.id.horizontalPicker)
    HorizontalPicker mHorizontalPicker;

    @BindView(R.id.tvType)
    TextView mTvTypeSelector;

    @BindView(R.id.tvDescription)
    TextView mTvDescriptionSelector;

    /**
     * This field and the ones below are filled from the arguments in onCreate and are read after
     * that, mainly in setupViews and onClickDone.
     */
    private String label;

    private String rangeText;

    /**
     * These are the labels the picker shows; defaultCount and every reported selection are indexes
     * into this array, not the labels themselves.
     */
    private String[] valueOptions;

    private PassengerType passengerType;

    private BookingFragment.RouteType journeyType;

    private PassengerCountCallback callback;

    private int defaultCount;

    /**
     * The click and selection listeners in setupViews keep this in step with the picker;
     * onClickDone reads the picker directly instead of this field.
     */
    private int selectedCount;

    @OnClick(R.id.btDone)
    public void onClickDone() {
        // Closes the dialog before reporting. The value sent is an index, so with values
        // {"1","2","3"} and "2" chosen the callback receives 1.
        getDialog().dismiss();
        callback.onPassengerCountSelected(passengerType, mHorizontalPicker.getSelectedItem());
    }

    /**
     * Every value goes into the arguments bundle, which Android restores when it recreates the
     * fragment, unlike plain fields. The keys used here must match the ones read in onCreate.
     */
    public static PassengersSelectorDialogFragment newInstance(PassengerType type, BookingFragment.RouteType journeyType,
                                                               int defaultCount,
                                                               String label,
                                                               String range,
                                                               String[] values,
                                                               PassengerCountCallback callback) {
        PassengersSelectorDialogFragment fragment = new PassengersSelectorDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("journeyTypeKey", journeyType);
        bundle.putSerializable("type", type);
        bundle.putInt("defaultValue", defaultCount);
        bundle.putString("labelKey", label);
        bundle.putString("rangeKey", range);
        bundle.putStringArray("valuesKey", values);
        // putSerializable accepts the callback only because PassengerCountCallback extends
        // Serializable.
        bundle.putSerializable("callback", callback);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only for instances built by newInstance. A missing int key
        // reads as 0, and missing string or array keys read as null.
        defaultCount = getArguments().getInt("defaultValue");
        label = getArguments().getString("labelKey");
        rangeText = getArguments().getString("rangeKey");
        passengerType = (PassengerType) getArguments().getSerializable("type");
        journeyType = (BookingFragment.RouteType) getArguments().getSerializable("journeyTypeKey");
        valueOptions = getArguments().getStringArray("valuesKey");
        callback = (PassengerCountCallback) getArguments().getSerializable("callback");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature has to be requested before any content is set on the dialog, so it is
        // done here on the freshly created dialog. Requesting it later would throw.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views must be bound before setupViews runs, because setupViews dereferences every
        // bound field.
        View view = inflater.inflate(R.layout.booking_passengers_dialog_fragment_selector, container);
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    private void setupViews() {
        mTvTypeSelector.setText(label);
        // When no range text was passed, the description is blanked so the layout's placeholder
        // text does not show.
        if (rangeText != null) {
            mTvDescriptionSelector.setText(rangeText);
        } else {
            mTvDescriptionSelector.setText("");
        }
        mHorizontalPicker.setValues(valueOptions);
        // This runs after setValues, so the default index refers to the options that were just
        // set.
        mHorizontalPicker.setSelectedItem(defaultCount);
        mHorizontalPicker.setOnItemClickedListener(new HorizontalPicker.OnItemClicked() {
            @Override
            public void onItemClicked(int index) {
                selectedCount = index;
            }
        });
        mHorizontalPicker.setOnItemSelectedListener(new HorizontalPicker.OnItemSelected() {
            @Override
            public void onItemSelected(int index) {
                selectedCount = index;
            }
        });

        // Seeds selectedCount from the picker so it holds the default index even if the user never
        // touches the picker.
        selectedCount = mHorizontalPicker.getSelectedItem();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart. This call stretches it to the full screen width and
        // lets its height follow the content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public enum PassengerType {
        ADULTS, SENIOR, CHILDREN, BABY, DISABLED, YOUNG_PERSON
    }

    /**
     * This callback is stored in the fragment arguments, so it must be Serializable, and so must
     * anything it references.
     */
    public interface PassengerCountCallback extends Serializable {

        void onPassengerCountSelected(PassengerType type, int selectedCount);
    }
}
