/*
 * Drives the passenger-count rows of a booking form for two route types, DOMESTIC and EUROLINE.
 * Each row click opens a selector dialog whose options come from getValueOptions. The dialog's
 * callback stores the picked count in both a field and the row's TextView, recomputes the total,
 * applies caps and row locks, updates the coachcard add button, shows alerts and notifies the
 * listener. reset must run first, since it sets routeType and fills the rows that clicks parse.
 * setCoachcardsBinder must run before any count is picked, since the callback uses that binder
 * without a null check.
 */
package com.syvino.nationalexpress.presentation.booking.binders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.presentation.booking.BookingFragment.RouteType;
import com.syvino.nationalexpress.presentation.booking.passengers.PassengersSelectorDialogFragment;
import com.syvino.nationalexpress.presentation.booking.passengers.PassengersSelectorDialogFragment.PassengerCountCallback;
import com.syvino.nationalexpress.presentation.booking.passengers.PassengersSelectorDialogFragment.PassengerType;

import app.util2.AlertFactory;

import presenter.BookingListener;

/**
 * The count fields mirror the Num TextViews. The callback and the apply methods write both, and
 * getCounts reads the text back into the fields.
 */
public class PassengersViewBinder {

	@BindView(R.id.frameAdults)
	ViewGroup mContainerAdults;

	@BindView(R.id.tvAdultsLabel)
	TextView mTvAdultsLabel;

	@BindView(R.id.tvAdultsInfo)
	TextView mTvAdultsInfo;

	@BindView(R.id.tvAdultsNum)
	TextView mTvAdultsNum;

	@BindView(R.id.layerAdults)
	View mLayerAdults;

	@BindView(R.id.frameSenior)
	ViewGroup mContainerSenior;

	@BindView(R.id.tvSeniorLabel)
	TextView mTvSeniorsLabel;

	@BindView(R.id.tvSeniorInfo)
	TextView mTvSeniorsInfo;

	@BindView(R.id.tvSeniorNum)
	TextView mTvSeniorsNum;

	@BindView(R.id.layerSenior)
	View mLayerSenior;

	@BindView(R.id.frameChildren)
	ViewGroup mContainerChildren;

	@BindView(R.id.tvChildrenLabel)
	TextView mTvChildrenLabel;

	@BindView(R.id.tvChildrenInfo)
	TextView mTvChildrenInfo;

	@BindView(R.id.tvChildrenNum)
	TextView mTvChildrenNum;

	@BindView(R.id.layerChildren)
	View mLayerChildren;

	@BindView(R.id.frameBaby)
	ViewGroup mContainerBaby;

	@BindView(R.id.tvBabyLabel)
	TextView mTvBabyLabel;

	@BindView(R.id.tvBabyInfo)
	TextView mTvBabyInfo;

	@BindView(R.id.tvBabyNum)
	TextView mTvBabyNum;

	@BindView(R.id.layerBaby)
	View mLayerBaby;

	@BindView(R.id.frameDisabled)
	ViewGroup mContainerDisabled;

	@BindView(R.id.tvDisabledLabel)
	TextView mTvDisabledLabel;

	@BindView(R.id.tvDisabledInfo)
	TextView mTvDisabledInfo;

	@BindView(R.id.tvDisabledNum)
	TextView mTvDisabledNum;

	@BindView(R.id.layerDisabled)
	View mLayerDisabled;

	@BindView(R.id.frameYoungPerson)
	ViewGroup mContainerYoungPerson;

	@BindView(R.id.tvYoungPersonLabel)
	TextView mTvYoungPersonLabel;

	@BindView(R.id.tvYoungPersonInfo)
	TextView mTvYoungPersonInfo;

	@BindView(R.id.tvYoungPersonNum)
	TextView mTvYoungPersonNum;

	@BindView(R.id.layerYoungPerson)
	View mLayerYoungPerson;

	/**
	 * Kept so dismissDialog can close the selector that is currently open.
	 */
	private PassengersSelectorDialogFragment dialog;

	private FragmentActivity activity;
	private CoachcardsViewBinder coachcardsBinder;
	private RouteType routeType;
	private BookingListener listener;

	/**
	 * The sum of the count types that admit other passengers: adults, seniors and disabled on
	 * DOMESTIC routes, or adults, seniors and young persons on EUROLINE routes. Children and
	 * babies are never included. It stays 0 until reset or an apply method computes it.
	 */
	private int totalCount = 0;
	private int adultCount = 1;
	private int seniorCount = 0;
	private int childrenCount = 0;
	private int babyCount = 0;
	private int disabledCount = 0;
	private int youngPersonCount = 0;

	/**
	 * Each flag makes its DOMESTIC alert appear once per booking. Only reset clears them.
	 */
	private boolean childrenAlertShown = false;
	private boolean disabledAlertShown = false;
	private boolean babyAlertShown = false;
	private boolean seniorAlertShown = false;

	public PassengersViewBinder(FragmentActivity activity, View view, BookingListener listener) {
		this.activity = activity;
		this.listener = listener;
		ButterKnife.bind(this, view);
	}

	/**
	 * The count shown in countView must parse as an integer, or Integer.parseInt throws before the
	 * dialog is built.
	 */
	private void showPassengersDialog(final TextView countView, PassengerType type, String title, String
			info) {
		int count = Integer.parseInt(countView.getText().toString());
		dialog = PassengersSelectorDialogFragment.newInstance(type, routeType, count, title, info,
				getValueOptions(type, routeType),
				new PassengerCountCallback() {
					@Override
					public void onPassengerCountSelected(PassengerType type, int count) {
						switch (type) {
							case ADULTS:
								adultCount = count;
								break;
							case SENIOR:
								seniorCount = count;
								break;
							case CHILDREN:
								childrenCount = count;
								break;
							case BABY:
								babyCount = count;
								break;
							case DISABLED:
								disabledCount = count;
								break;
							case YOUNG_PERSON:
								youngPersonCount = count;
								break;
						}
						countView.setText(String.valueOf(count));

						// Babies are capped to the new total. For example, with 2 adults and 2
						// babies, lowering adults to 1 makes the total 1, so babies and their row
						// drop to 1.
						if (routeType == RouteType.DOMESTIC) {
							totalCount = adultCount + seniorCount + disabledCount;
							if (babyCount > totalCount) {
								babyCount = totalCount;
								mTvBabyNum.setText(String.valueOf(babyCount));
							}
							updateDomesticLayers();
						} else if (routeType == RouteType.EUROLINE) {
							totalCount = adultCount + seniorCount + youngPersonCount;
							// With no adults, seniors or young persons left, children are forced
							// to 0. updateChildrenLayer then locks the children row.
							if (totalCount == 0) {
								childrenCount = totalCount;
								mTvChildrenNum.setText(String.valueOf(childrenCount));
							}
							updateChildrenLayer();
						}
						// Adding a coachcard is blocked once there are 4 cards or at least as many
						// cards as adults. For example, 2 adults with 2 cards disables the button,
						// and 3 adults with 2 cards enables it.
						if (coachcardsBinder.getCoachcardCount() == 4 || coachcardsBinder
								.getCoachcardCount() >=
								getAdultCount()) {
							coachcardsBinder.setAddEnabled(false);
						} else {
							coachcardsBinder.setAddEnabled(true);
						}
						showAlerts(routeType);
						listener.onPassengersUpdated();
					}
				});
		// An empty tag is passed. The dialog reference is kept in the field instead.
		dialog.show(activity.getSupportFragmentManager(), "");
	}

	/**
	 * Returns the strings "0".."n". The value n keeps totals within limits: 19 for DOMESTIC and 9
	 * for EUROLINE. Types that have no rule for the current route get n = 0, so the result is just
	 * {"0"}.
	 */
	private String[] getValueOptions(PassengersSelectorDialogFragment.PassengerType type,
	                                 RouteType routeType) {
		// setting up how many possible passengers are allowed to select from dialog
		int countDialogValues = 0;
		if (routeType == RouteType.DOMESTIC) {
			boolean typeWithChildrenList = type == PassengerType.ADULTS || type == PassengerType
					.SENIOR
					|| type == PassengerType.DISABLED;
			boolean typeChildren = type == PassengerType.CHILDREN;
			boolean typeBaby = type == PassengerType.BABY;
			// Adults, seniors, disabled and children start from 19. Babies start from the current
			// total, so there is at most one baby per adult, senior or disabled passenger.
			if (typeWithChildrenList || typeChildren) {
				countDialogValues = 19;
			} else if (typeBaby) {
				countDialogValues = adultCount + seniorCount + disabledCount;
			}
			switch (type) {
				case ADULTS:
					// Leaves room for this type's own count plus whatever remains under 19. For
					// example, 2 adults and 3 seniors give a total of 5, so adults get 19 + 2 - 5
					// = 16, which allows a total of up to 19. Children are not subtracted, so
					// their 19 stays fixed.
					countDialogValues += adultCount;
					countDialogValues -= totalCount;
					break;
				case SENIOR:
					countDialogValues += seniorCount;
					countDialogValues -= totalCount;
					break;
				case DISABLED:
					countDialogValues += disabledCount;
					countDialogValues -= totalCount;
					break;
				case BABY:
				case CHILDREN:
					break;
			}
		} else if (routeType == RouteType.EUROLINE) {
			boolean typeWithChildrenList = type == PassengerType.ADULTS || type == PassengerType
					.SENIOR || type == PassengerType.YOUNG_PERSON;
			boolean typeChildren = type == PassengerType.CHILDREN;
			// Children get options only when some adult, senior or young person is present.
			// Otherwise n stays 0, and the CHILDREN case below brings it back to 0.
			if (typeWithChildrenList || (typeChildren && totalCount > 0)) {
				countDialogValues = 9;
			}
			switch (type) {
				case ADULTS:
					countDialogValues += adultCount;
					countDialogValues -= totalCount;
					break;
				case SENIOR:
					countDialogValues += seniorCount;
					countDialogValues -= totalCount;
					break;
				case YOUNG_PERSON:
					countDialogValues += youngPersonCount;
					countDialogValues -= totalCount;
					break;
				// The Euroline total excludes children, so they are taken off with it: 9 + children
				// - (total + children). Example: 2 adults give 7, whatever the children count.
				case CHILDREN:
					countDialogValues += childrenCount;
					countDialogValues -= totalCount + childrenCount;
					break;
			}
		}
		// The array has n + 1 entries so that 0 is always one of the options.
		String[] counts = new String[countDialogValues + 1];
		for (int i = 0; i <= countDialogValues; i++) {
			counts[i] = String.valueOf(i);
		}
		return counts;
	}

	/**
	 * Only DOMESTIC routes raise alerts. The else-if chain shows at most one info alert per call,
	 * in the order children without adults, babies, disabled, then senior. Any remaining alert
	 * waits for a later selection.
	 */
	private void showAlerts(RouteType routeType) {
		if (routeType == RouteType.DOMESTIC) {
			if (adultCount == 0 && childrenCount > 0 && !childrenAlertShown) {
				AlertFactory.buildAlert(activity, activity.getString(R.string
								.bookingEngine_alerts_children_title), activity.getString(R.string
								.bookingEngine_alerts_children_message), activity.getString(R.string
								.common_actions_ok));
				childrenAlertShown = true;
			} else if (babyCount > 0 && !babyAlertShown) {
				// The baby and disabled messages are passed to the HTML variant, and the disabled
				// message gets its heading wrapped in h4 tags.
				AlertFactory.buildAlertWithHtml(activity, activity.getString(R.string
								.bookingEngine_alerts_babies_title), activity.getString(R.string
								.bookingEngine_alerts_babies_message),
						activity.getString(R.string
								.common_actions_ok));
				babyAlertShown = true;
			} else if (disabledCount > 0 && !disabledAlertShown) {
				String message = "<h4>" + activity.getString(R.string
						.bookingEngine_alerts_disabled_heading) + "</h4>";
				message += activity.getString(R.string.bookingEngine_alerts_disabled_message_android);
				AlertFactory.buildAlertWithHtml(activity, activity.getString(R.string
								.bookingEngine_alerts_disabled_title), message,
						activity.getString(R.string
								.common_actions_ok));
				disabledAlertShown = true;
			} else if (seniorCount > 0 && !seniorAlertShown) {
				String seniorMessage = activity.getString(R.string
						.bookingEngine_alerts_senior_message);
				AlertFactory.buildAlertWithHtml(activity, activity.getString(R.string
								.bookingEngine_alerts_title_info), seniorMessage,
						activity.getString(R.string
								.common_actions_ok));
				seniorAlertShown = true;
			}

			// This check has no flag, so it fires after every DOMESTIC selection while there are
			// more coachcards than the total. For example, 3 cards with a total of 2 fires it
			// every time.
			if (coachcardsBinder.getCoachcardCount() > totalCount) {
				AlertFactory.buildAlertWithHtml(activity, activity.getString(R.string
								.alerts_titles_attention), activity.getString(R.string
								.bookingEngine_alerts_coachcard_mesage),
						activity.getString(R.string
								.common_actions_ok));
			}
		}
	}

	/**
	 * A disabled row has its first child made unclickable and its overlay view shown. An enabled
	 * row has the overlay removed with GONE.
	 */
	private void setRowEnabled(boolean enabled, View view, ViewGroup container) {
		container.getChildAt(0).setClickable(enabled);
		if (!enabled) {
			view.setVisibility(View.VISIBLE);
		} else {
			view.setVisibility(View.GONE);
		}
	}

	/**
	 * With a total of 0, only the baby row is locked. At the 19 cap, rows with a zero count are
	 * locked so no new type can be added. Any other total re-enables all four rows, which undoes
	 * both lock cases.
	 */
	private void updateDomesticLayers() {
		if (totalCount == 0) {
			setRowEnabled(false, mLayerBaby, mContainerBaby);
		} else if (totalCount == 19) {
			if (adultCount == 0) {
				setRowEnabled(false, mLayerAdults, mContainerAdults);
			}
			if (seniorCount == 0) {
				setRowEnabled(false, mLayerSenior, mContainerSenior);
			}
			if (disabledCount == 0) {
				setRowEnabled(false, mLayerDisabled, mContainerDisabled);
			}
		} else {
			setRowEnabled(true, mLayerAdults, mContainerAdults);
			setRowEnabled(true, mLayerSenior, mContainerSenior);
			setRowEnabled(true, mLayerDisabled, mContainerDisabled);
			setRowEnabled(true, mLayerBaby, mContainerBaby);
		}
	}

	/**
	 * The children row is usable only while the EUROLINE total is above zero.
	 */
	private void updateChildrenLayer() {
		if (totalCount > 0) {
			setRowEnabled(true, mLayerChildren, mContainerChildren);
		} else {
			setRowEnabled(false, mLayerChildren, mContainerChildren);
		}
	}


	public int getAdultCount() {
		return adultCount;
	}

	/**
	 * Get array of values:
	 *
	 * @return In case of domestic form: adults, seniors, children, baby, disabled
	 * In case of euroline form: adults, seniors, children, young person
	 */
	public int[] getCounts() {
		int[] result;
		if (routeType == RouteType.DOMESTIC) {
			result = new int[5];
			babyCount = Integer.parseInt(mTvBabyNum.getText().toString());
			disabledCount = Integer.parseInt(mTvDisabledNum.getText().toString());
			result[3] = babyCount;
			result[4] = disabledCount;
		} else {
			result = new int[4];
			youngPersonCount = Integer.parseInt(mTvYoungPersonNum.getText().toString());
			result[3] = youngPersonCount;
		}
		adultCount = Integer.parseInt(mTvAdultsNum.getText().toString());
		seniorCount = Integer.parseInt(mTvSeniorsNum.getText().toString());
		childrenCount = Integer.parseInt(mTvChildrenNum.getText().toString());
		result[0] = adultCount;
		result[1] = seniorCount;
		result[2] = childrenCount;
		return result;
	}

	/**
	 * The DOMESTIC layout shows the adults, children and baby rows and hides the senior, disabled
	 * and young person rows. A null counts argument sets 1 adult and zeros elsewhere. A non-null
	 * array needs at least 5 entries in the getCounts order.
	 */
	public void applyDomesticState(int[] counts) {
		mContainerDisabled.setVisibility(View.GONE);
		mContainerSenior.setVisibility(View.GONE);
		mContainerBaby.setVisibility(View.VISIBLE);
		mContainerYoungPerson.setVisibility(View.GONE);
		mTvAdultsLabel.setText(activity.getString(R.string.passengerType_adults));
		mTvSeniorsLabel.setText(activity.getString(R.string.passengerType_senior));
		mTvChildrenLabel.setText(activity.getString(R.string.passengerType_children));
		mTvBabyLabel.setText(activity.getString(R.string.passengerType_infant));
		mTvDisabledLabel.setText(activity.getString(R.string.passengerType_disabled));
		mTvAdultsInfo.setText(activity.getString(R.string.home_selector_passengers_adults_info));
		mTvSeniorsInfo.setText(activity.getString(R.string.home_selector_passengers_senior_info));
		mTvChildrenInfo.setText(activity.getString(R.string.home_selector_passengers_children_info));
		mTvBabyInfo.setText(activity.getString(R.string.home_selector_passengers_baby_info));
		if (counts == null) {
			mTvAdultsNum.setText(String.valueOf(1));
			mTvSeniorsNum.setText(String.valueOf(0));
			mTvChildrenNum.setText(String.valueOf(0));
			mTvBabyNum.setText(String.valueOf(0));
			mTvDisabledNum.setText(String.valueOf(0));
		} else {
			mTvAdultsNum.setText(String.valueOf(counts[0]));
			mTvSeniorsNum.setText(String.valueOf(counts[1]));
			mTvChildrenNum.setText(String.valueOf(counts[2]));
			mTvBabyNum.setText(String.valueOf(counts[3]));
			mTvDisabledNum.setText(String.valueOf(counts[4]));
		}
		// The fields are re-parsed from the text just written, and the baby cap is applied as in
		// the dialog callback. Row locks are not updated here.
		adultCount = Integer.parseInt(mTvAdultsNum.getText().toString());
		seniorCount = Integer.parseInt(mTvSeniorsNum.getText().toString());
		childrenCount = Integer.parseInt(mTvChildrenNum.getText().toString());
		babyCount = Integer.parseInt(mTvBabyNum.getText().toString());
		disabledCount = Integer.parseInt(mTvDisabledNum.getText().toString());
		totalCount = adultCount + seniorCount + disabledCount;
		if (babyCount > totalCount) {
			babyCount = totalCount;
			mTvBabyNum.setText(String.valueOf(totalCount));
		}
	}

	/**
	 * The EUROLINE layout shows the senior and young person rows and hides the baby and disabled
	 * rows. A non-null counts array needs at least 4 entries. Unlike the DOMESTIC path, this one
	 * refreshes the children row lock.
	 */
	public void applyEurolineState(int[] counts) {
		mContainerDisabled.setVisibility(View.GONE);
		mContainerBaby.setVisibility(View.GONE);
		mContainerYoungPerson.setVisibility(View.VISIBLE);
		mContainerSenior.setVisibility(View.VISIBLE);
		mTvAdultsLabel.setText(activity.getString(R.string.passengerType_adults));
		mTvSeniorsLabel.setText(activity.getString(R.string.passengerType_senior));
		mTvChildrenLabel.setText(activity.getString(R.string.passengerType_children));
		mTvYoungPersonLabel.setText(activity.getString(R.string.passengerType_youngPersons));
		mTvAdultsInfo.setText(activity.getString(R.string
				.home_selector_passengers_adults_info_eurolines));
		mTvSeniorsInfo.setText(activity.getString(R.string.home_selector_passengers_senior_info));
		mTvChildrenInfo.setText(activity.getString(R.string
				.home_selector_passengers_children_info_eurolines));
		mTvYoungPersonInfo.setText(activity.getString(R.string
				.home_selector_passengers_young_persons_info));
		if (counts == null) {
			mTvAdultsNum.setText(String.valueOf(1));
			mTvSeniorsNum.setText(String.valueOf(0));
			mTvChildrenNum.setText(String.valueOf(0));
			mTvYoungPersonNum.setText(String.valueOf(0));
		} else {
			mTvAdultsNum.setText(String.valueOf(counts[0]));
			mTvSeniorsNum.setText(String.valueOf(counts[1]));
			mTvChildrenNum.setText(String.valueOf(counts[2]));
			mTvYoungPersonNum.setText(String.valueOf(counts[3]));
		}
		adultCount = Integer.parseInt(mTvAdultsNum.getText().toString());
		seniorCount = Integer.parseInt(mTvSeniorsNum.getText().toString());
		childrenCount = Integer.parseInt(mTvChildrenNum.getText().toString());
		youngPersonCount = Integer.parseInt(mTvYoungPersonNum.getText().toString());
		// For example, restoring {0, 0, 2, 0} gives a total of 0, so the 2 children are cleared
		// and the children row is locked.
		totalCount = adultCount + seniorCount + youngPersonCount;
		if (totalCount == 0) {
			childrenCount = totalCount;
			mTvChildrenNum.setText(String.valueOf(childrenCount));
		}
		updateChildrenLayer();
	}

	/**
	 * Must be called before any passenger count is picked.
	 */
	public void setCoachcardsBinder(CoachcardsViewBinder mCoachcardsBinder) {
		this.coachcardsBinder = mCoachcardsBinder;
	}

	@OnClick(R.id.linearAdults)
	public void onClickAdults() {
		showPassengersDialog(mTvAdultsNum, PassengerType.ADULTS, mTvAdultsLabel.getText()
						.toString(),
				mTvAdultsInfo.getText().toString());
	}

	@OnClick(R.id.linearBaby)
	public void onClickBaby() {
		showPassengersDialog(mTvBabyNum, PassengerType.BABY, mTvBabyLabel.getText()
						.toString(),
				mTvBabyInfo.getText()
						.toString());
	}

	@OnClick(R.id.linearChildren)
	public void onClickChildren() {
		showPassengersDialog(mTvChildrenNum, PassengerType.CHILDREN, mTvChildrenLabel.getText()
						.toString(),
				mTvChildrenInfo.getText().toString());
	}

	@OnClick(R.id.linearDisabled)
	public void onClickDisabled() {
		// The disabled and young-person dialogs receive null as their info text.
		showPassengersDialog(mTvDisabledNum, PassengerType.DISABLED, mTvDisabledLabel.getText()
				.toString(), null);
	}

	@OnClick(R.id.linearSenior)
	public void onClickSenior() {
		showPassengersDialog(mTvSeniorsNum, PassengerType.SENIOR, mTvSeniorsLabel.getText()
						.toString(),
				mTvSeniorsInfo.getText().toString());
	}

	@OnClick(R.id.linearYoungPerson)
	public void onClickYoungPerson() {
		showPassengersDialog(mTvYoungPersonNum, PassengerType.YOUNG_PERSON, mTvYoungPersonLabel
				.getText()
				.toString(), null);
	}

	/**
	 * Reads the fields, not the TextViews, and counts only the types used by the current route.
	 */
	public boolean hasPassengers() {
		if (routeType == RouteType.DOMESTIC) {
			return adultCount != 0 || seniorCount != 0 || childrenCount != 0 || babyCount != 0 ||
					disabledCount != 0;
		} else {
			return adultCount != 0 || seniorCount != 0 || childrenCount != 0 || youngPersonCount
					!= 0;
		}
	}

	/**
	 * The value 1 given to totalCount is overwritten by the apply method for both known route
	 * types. For any other route type, the rows are left untouched. Clearing the alert flags lets
	 * each alert appear again.
	 */
	public void reset(RouteType routeType) {
		totalCount = 1;
		adultCount = 1;
		seniorCount = 0;
		childrenCount = 0;
		babyCount = 0;
		disabledCount = 0;
		youngPersonCount = 0;
		childrenAlertShown = false;
		disabledAlertShown = false;
		babyAlertShown = false;
		seniorAlertShown = false;
		this.routeType = routeType;

		if (routeType == RouteType.DOMESTIC) {
			applyDomesticState(null);
		} else if (routeType == RouteType.EUROLINE) {
			applyEurolineState(null);
		}
	}

	/**
	 * Dismisses only a dialog that is currently visible, so repeated calls do nothing.
	 */
	public void dismissDialog() {
		if (dialog != null && dialog.isVisible()) {
			dialog.dismiss();
		}
	}

	/**
	 * These delegate one-to-one. isValid and canAddCoachcard both report hasPassengers, and
	 * getPassengerCount returns only the adult count.
	 */
	public void setRouteType(RouteType routeType) { reset(routeType); }
	public void setDomesticSeats(int[] counts) { applyDomesticState(counts); }
	public void setEurolineSeats(int[] counts) { applyEurolineState(counts); }
	public void bindCoachcards(CoachcardsViewBinder coachcardsBinder) { setCoachcardsBinder(coachcardsBinder); }
	public int[] getPassengerCounts() { return getCounts(); }
	public void release() { dismissDialog(); }
	public boolean isValid() { return hasPassengers(); }
	public boolean canAddCoachcard() { return hasPassengers(); }
	public int getPassengerCount() { return getAdultCount(); }

	/**
	 * Returns the cached total as last computed by a selection, an apply method or reset. It
	 * excludes children and babies.
	 */
	public int getTotalPassengers() {
		return totalCount;
	}
}
