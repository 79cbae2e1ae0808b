/*
 * Classifies a journey from its origin and destination URNs by whether each starts with a digit,
 * and trims a bare ".0" from numeric strings.
 */
package app.util2;

import com.syvino.nationalexpress.presentation.booking.BookingFragment;

public class BookingUtils {
	public static String stripDecimalZero(String inputString) {
		if (inputString != null) {
			// Only an exact "0" after the first dot is removed: "12.0" gives "12", while "12.00"
			// and "12.5" come back unchanged.
			if (inputString.contains(".")) {
				String subString = inputString.split("\\.")[1];
				if (subString.equalsIgnoreCase("0")) {
					inputString = inputString.split("\\.")[0];
				}
			}
			return inputString;
		} else {
			return null;
		}
	}

	/**
	 * A null URN on either side yields true; an empty non-null URN throws
	 * StringIndexOutOfBoundsException at charAt(0).
	 */
	public static boolean bothStartWithDigit(String originUrn, String destinationUrn) {
		if (originUrn != null) {
			char originFirstCharacter = originUrn.charAt(0);
			if (destinationUrn != null) {
				char destinationFirstCharacter = destinationUrn.charAt(0);
				return AppUtils.isNumeric(String.valueOf(originFirstCharacter)) && AppUtils.isNumeric(String.valueOf(destinationFirstCharacter));
			} else {
				return true;
			}
		}
		return true;
	}

	/**
	 * DOMESTIC when both URNs start with digits or either is null; EUROLINE when both are present
	 * and at least one starts with a non-digit, e.g. "12" against "A3".
	 */
	public static BookingFragment.RouteType getJourneyType(String originUrn, String destinationUrn) {
		if (originUrn != null) {
			char first = originUrn.charAt(0);
			if (destinationUrn != null) {
				char second = destinationUrn.charAt(0);
				if (AppUtils.isNumeric(String.valueOf(first)) && AppUtils.isNumeric(String.valueOf(second))) {
					return BookingFragment.RouteType.DOMESTIC;
				} else {
					return BookingFragment.RouteType.EUROLINE;
				}
			} else {
				return BookingFragment.RouteType.DOMESTIC;
			}
		} else {
			return BookingFragment.RouteType.DOMESTIC;
		}
	}

	/**
	 * Returns exactly what bothStartWithDigit returns.
	 */
	public static boolean isSameLocation(String originUrn, String destinationUrn) { return bothStartWithDigit(originUrn, destinationUrn); }
}
