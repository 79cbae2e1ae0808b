/*
 * Manages the coachcard section of the booking form. The add button opens a dialog, and each
 * chosen card becomes a row in the container with its own delete button. A count, a per-type tally
 * and the list of entries are kept in step with the presenter, and the listener hears of each add
 * and remove. onJourneyTypeChanged clears all of this and is the only place the entries list is
 * created, so it must run before cards are added or their names read.
 */
package com.syvino.nationalexpress.presentation.booking.binders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.presentation.booking.BookingFragment;
import com.syvino.nationalexpress.presentation.booking.coachcard.CoachcardDialogFragment;

import app.dto.CoachcardEntry;
import presenter.BookingListener;
import presenter.BookingPresenter;

import java.io.Serializable;
import java.util.ArrayList;

public class CoachcardsViewBinder implements Serializable{

    /**
     * typeCounts is indexed by ordinal, so the order of these constants and the array length of
     * four must stay in step.
     */
    public enum CoachcardType {YOUNG_PERSONS,FAMILY,SENIOR,DISABLED}

    @BindView(R.id.relativeCoachcard)
    RelativeLayout mCoachcardManager;

    @BindView(R.id.containerCoachcards)
    LinearLayout mContainerCoachcards;

    @BindView(R.id.btAddCoachcard)
    ImageButton mButtonAddCoachCard;

    /**
     * Number of cards shown. Adding stops at four or at the passenger count, whichever comes
     * first.
     */
    private int coachcardCount = 0;
    private int []typeCounts = new int[4];

    private ArrayList<CoachcardEntry> coachcards;
    private ArrayList<CoachcardType> selectedTypes;
    private FragmentActivity activity;
    private CoachcardDialogFragment coachcardDialog;
    private BookingPresenter bookingPresenter;

    private PassengersViewBinder passengersBinder;
    private BookingListener bookingListener;

    public CoachcardsViewBinder(FragmentActivity activity, BookingPresenter bookingPresenter, View v,PassengersViewBinder passengersBinder,BookingListener bookingListener) {
        this.activity = activity;
        this.bookingPresenter = bookingPresenter;
        this.passengersBinder = passengersBinder;
        this.bookingListener = bookingListener;
        ButterKnife.bind(this, v);
    }

    /**
     * Returns a fresh list of YOUNG_PERSONS, SENIOR and DISABLED, which the dialog receives as the
     * selectable types.
     */
    private ArrayList<CoachcardType> defaultTypes(){
        ArrayList<CoachcardType> types = new ArrayList<>();
        types.add(CoachcardType.YOUNG_PERSONS);

        types.add(CoachcardType.SENIOR);
        types.add(CoachcardType.DISABLED);
        return types;
    }

    /**
     * Floors at zero, so removing a card whose type count is already zero leaves the tally
     * unchanged.
     */
    private void decrementTypeCount(CoachcardType type){
        int count = typeCounts[type.ordinal()];

        if(count> 0){
            count--;
            typeCounts[type.ordinal()] = count;
        }
    }
    private void resetTypeCounts(){

       for(int i = 0; i < typeCounts.length; i++)
           typeCounts[i] = 0;
    }

    /**
     * On the first call coachcards is still null, so the presenter clear and the tally reset are
     * skipped. The counts are already zero from construction at that point.
     */
    private void resetForDomestic(){
        coachcardCount = 0;
        setAddEnabled(true);
        if(coachcards != null){
            coachcards.clear();
            resetTypeCounts();
            bookingPresenter.clearCoachcards();
        }
        coachcards = new ArrayList<>();
        mContainerCoachcards.removeAllViews();

        mContainerCoachcards.setVisibility(View.VISIBLE);
        mCoachcardManager.setVisibility(View.VISIBLE);

    }

    /**
     * Same reset as the domestic case, except that it hides both the container and the coachcard
     * manager.
     */
    private void resetForEuroline(){
        coachcardCount = 0;
        setAddEnabled(true);

        if(coachcards != null){
            coachcards.clear();
            resetTypeCounts();
            bookingPresenter.clearCoachcards();
        }
        coachcards = new ArrayList<>();

        mContainerCoachcards.removeAllViews();

        mContainerCoachcards.setVisibility(View.GONE);
        mCoachcardManager.setVisibility(View.GONE);
    }
    /**
     * Route types other than DOMESTIC and EUROLINE leave the current cards untouched.
     */
    public void onJourneyTypeChanged(BookingFragment.RouteType routeType){
        if(routeType == BookingFragment.RouteType.DOMESTIC )
            resetForDomestic();
        else if(routeType == BookingFragment.RouteType.EUROLINE)
            resetForEuroline();

    }

    public void dismissDialog(){
        if(coachcardDialog!= null && coachcardDialog.isVisible())
            coachcardDialog.dismiss();
    }

    public int getCoachcardCount(){
        return coachcardCount;
    }

    /**
     * Card numbers come out in insertion order. Deleted cards were already removed from coachcards
     * by their delete handler.
     */
    public ArrayList<String> getCoachcardNames(){
        ArrayList<String> result = new ArrayList<>();
        for(CoachcardEntry coachcard : coachcards)
            result.add(coachcard.getCardNumber());
        return result;
    }

    /**
     * Returns the live array rather than a copy, so callers see later changes, and any writes by a
     * caller alter the tally.
     */
    public int[] getTypeCounts() {
        return typeCounts;
    }

    @OnClick(R.id.btAddCoachcard)
    public void addCoachcard() {

        // Returns without showing anything when the passengers binder refuses coachcards, or when
        // the count already reaches the passenger count. selectedTypes is assigned inside the
        // condition and passed to the dialog below.
        if(!passengersBinder.canAddCoachcard() || (selectedTypes = defaultTypes()).isEmpty() ||

                coachcardCount >= passengersBinder.getPassengerCount())
            return;

        final LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        coachcardDialog = CoachcardDialogFragment
                .newInstance(selectedTypes, new CoachcardDialogFragment.CoachcardSelectionListener() {

                    @Override
                    public void onCoachcardSelected(final CoachcardEntry entry) {
                        // Each selection gets its own row view. The delete handler captures this
                        // row and this entry, so it removes exactly that card.
                        final View v = inflater.inflate(R.layout.coachcard_layout, null);
                        mContainerCoachcards.setVisibility(View.VISIBLE);
                        TextView tvNumber = (TextView) v.findViewById(R.id.tvCoachcardNumber);
                        v.findViewById(R.id.btDeleteCoachcard).
                                setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View button) {
                                        mContainerCoachcards.removeView(v);
                                        bookingPresenter.removeCoachcard(entry);
                                        coachcards.remove(entry);
                                        decrementTypeCount(entry.getViewBinder());
                                        // A deletion always frees a slot, so add is re-enabled
                                        // without rechecking the limit.
                                        coachcardCount--;
                                        setAddEnabled(true);
                                        bookingListener.onCoachcardRemoved();
                                    }
                                });
                        tvNumber.setText(entry.getCardNumber());
                        mContainerCoachcards.addView(v);
                        coachcards.add(entry);
                        coachcardCount++;

                        // With three passengers, the third card gives 3 >= 3 and disables add.
                        // With six passengers, the fourth card hits the fixed limit of four.
                        if(coachcardCount == 4 || coachcardCount >= passengersBinder.getPassengerCount())
                            setAddEnabled(false);


                        // The type comes from entry.getViewBinder(), whose ordinal selects the
                        // tally slot; delete decrements the same slot.
                        typeCounts[entry.getViewBinder().ordinal()] += 1;

                        bookingListener.onCoachcardAdded();
                    }
                });
        // The dialog reference is kept so dismissDialog can close it while it is visible.
        coachcardDialog.show(activity.getSupportFragmentManager(), "");
    }

    /**
     * Dims the button to 40% opacity while disabled, and restores full opacity when enabled.
     */
    void setAddEnabled(boolean enabled) {
        mButtonAddCoachCard.setEnabled(enabled);
        float alpha = enabled ? 1.f : .4f;
        mButtonAddCoachCard.setAlpha(alpha);
    }
}
