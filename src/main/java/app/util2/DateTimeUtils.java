/*
 * Converts, compares and formats dates and times, mixing java.util Date and Calendar,
 * SimpleDateFormat and Joda-Time. ISO strings go through parseIsoDateTime, which keeps the offset
 * written in the string, while the Calendar-based helpers work in the device's default time zone,
 * so one instant can give different hours depending on the path taken. "HH:mm" strings are split
 * on the colon by parseHour, parseMinute, getNextHour and getHourSlots, and formatHourMinute is
 * the shared zero-padding step for hour and minute output. The one-line methods near the end
 * forward to the main ones.
 */
package app.util2;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.DateTimeFieldType;
import org.joda.time.Period;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class DateTimeUtils {

	/**
	 * Compares only the calendar day in the default time zone, year first, then month, then day of
	 * month, so two times on the same day give false.
	 */
	public static boolean isAfterDay(Date dateTime1, Date dateTime2) {
		Calendar calendar1 = Calendar.getInstance();
		calendar1.setTime(dateTime1);

		Calendar calendar2 = Calendar.getInstance();
		calendar2.setTime(dateTime2);

		int year1 = calendar1.get(Calendar.YEAR);
		int year2 = calendar2.get(Calendar.YEAR);
		if (year1 > year2) {
			return true;
		} else if (year1 < year2) {
			return false;
		}

		int month1 = calendar1.get(Calendar.MONTH);
		int month2 = calendar2.get(Calendar.MONTH);
		if (month1 > month2) {
			return true;
		} else if (month1 < month2) {
			return false;
		}

		int day1 = calendar1.get(Calendar.DAY_OF_MONTH);
		int day2 = calendar2.get(Calendar.DAY_OF_MONTH);
		return day1 > day2;
	}

	/**
	 * A later day wins outright; on the same day it compares hour then minute and ignores seconds,
	 * so 10:15:59 against 10:15:00 gives false.
	 */
	public static boolean isAfterDayAndTime(Date dateTime1, Date dateTime2) {
		if (isAfterDay(dateTime1, dateTime2)) {
			return true;
		} else if (isSameDay(dateTime1, dateTime2)) {
			Calendar calendar1 = Calendar.getInstance();
			calendar1.setTime(dateTime1);
			int hour1 = calendar1.get(Calendar.HOUR_OF_DAY);
			int minute1 = calendar1.get(Calendar.MINUTE);

			Calendar calendar2 = Calendar.getInstance();
			calendar2.setTime(dateTime2);
			int hour2 = calendar2.get(Calendar.HOUR_OF_DAY);
			int minute2 = calendar2.get(Calendar.MINUTE);

			if (hour1 > hour2) {
				return true;
			} else if (hour1 < hour2) {
				return false;
			}

			return minute1 > minute2;

		} else {
			return false;
		}
	}

	public static boolean isBeforeNow(String dateTime) {
		boolean isBefore = false;
		try {
			DateTimeFormatter formatter = ISODateTimeFormat.dateTimeParser().withOffsetParsed();
			DateTime parsed = formatter.parseDateTime(dateTime);

			Date now = new Date();
			if (parsed.getMillis() < now.getTime()) {
				isBefore = true;
			}
		} catch (Exception ex) {
			// an unparseable value counts as not before now
		}
		return isBefore;
	}

	// 2018-06-22 05:30:00
	public static String formatDayMonthYear(String dateTimeString) {
		SimpleDateFormat resultDateFormat = new SimpleDateFormat("dd MMM yyyy");
		SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			return resultDateFormat.format(inputDateFormat.parse(dateTimeString));
		} catch (ParseException e) {
			return "";
		}
	}

	/**
	 * Copies the calendar's wall-clock fields into a Joda DateTime in Joda's default zone,
	 * dropping seconds and milliseconds. Clearing ZONE_OFFSET modifies the Calendar passed in.
	 */
	public static DateTime fromCalendar(Calendar c) {
		c.clear(Calendar.ZONE_OFFSET);

		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH) + 1;
		int day = c.get(Calendar.DAY_OF_MONTH);
		int hour = c.get(Calendar.HOUR_OF_DAY);
		int minute = c.get(Calendar.MINUTE);
		int second = 0;
		int millis = 0;
		return new DateTime(year, month, day, hour, minute, second, millis);
	}

	/**
	 * Returns a copy of date with hour and minute taken from an "HH:mm" string, keeping its
	 * seconds, millis and zone; "07:45" applied to a 12:00 DateTime gives 07:45.
	 */
	public static DateTime withTimeFrom(String hourMinute, DateTime date) {
		int hour = DateTimeUtils.parseHour(hourMinute);
		int minute = DateTimeUtils.parseMinute(hourMinute);
		return date.hourOfDay().setCopy(hour).minuteOfHour().setCopy(minute);
	}

	public static String toLocalString(DateTime date) {
		return date.toLocalDateTime().toString();
	}

	/**
	 * Null on either side returns false instead of throwing; otherwise year, month and day must
	 * all match in the default time zone.
	 */
	public static boolean isSameDay(Date date1, Date date2) {
		if (date1 == null || date2 == null) {
			return false;
		}

		Calendar cal1 = Calendar.getInstance();
		cal1.setTime(date1);
		Calendar cal2 = Calendar.getInstance();
		cal2.setTime(date2);
		boolean sameDay = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
		sameDay = sameDay && (cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH));
		sameDay = sameDay && (cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH));
		return sameDay;
	}

	/**
	 * Pads values below 10 with one zero: (7, 5) gives "07:05" and (14, 30) gives "14:30".
	 */
	public static String formatHourMinute(int hour, int minute) {
		String hourStr = hour < 10 ? "0" + hour : hour + "";
		String minuteStr = minute < 10 ? "0" + minute : minute + "";
		return hourStr + ":" + minuteStr;
	}

	/**
	 * With readableTime set the minutes are forced to zero, so 14:37 gives "14:00"; otherwise
	 * "14:37".
	 */
	public static String getCurrentTime(boolean readableTime) {
		Calendar calendar = Calendar.getInstance();
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute;
		if (!readableTime) {
			minute = calendar.get(Calendar.MINUTE);
		} else {
			minute = 0;
		}
		return formatHourMinute(hour, minute);
	}

	/**
	 * Adds one hour and wraps at midnight, so 23:37 gives "00:37", or "00:00" when readableTime
	 * zeroes the minutes.
	 */
	public static String getNextHourTime(boolean readableTime) {
		Calendar calendar = Calendar.getInstance();
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		if (hour < 23) {
			hour += 1;
		} else if (hour == 23) {
			hour = 0;
		}
		int minute;
		if (!readableTime) {
			minute = calendar.get(Calendar.MINUTE);
		} else {
			minute = 0;
		}
		return formatHourMinute(hour, minute);
	}

	public static long toDateKey(DateTime date) {
		long day = date.get(DateTimeFieldType.dayOfMonth());
		long month = date.get(DateTimeFieldType.monthOfYear());
		long year = date.get(DateTimeFieldType.year());
		// Month and day always take two digits each, so keys are unique and sort in date order.
		return year * 10000L + month * 100L + day;
	}

	// 2018-06-22T05:30:00
	public static String formatDisplayDate(String dateTimeString) {
		SimpleDateFormat resultDateFormat = new SimpleDateFormat("EEE dd MMM", Locale.UK);
		SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.UK);
		try {
			return resultDateFormat.format(inputDateFormat.parse(dateTimeString));
		} catch (ParseException e) {
			return "";
		}
	}

	public static String getDayOfMonthText(DateTime date) {
		return String.valueOf(date.getDayOfMonth());
	}

	/**
	 * Joda numbers weekdays 1 (Monday) to 7 (Sunday), so the empty default is not reached for a
	 * valid DateTime.
	 */
	public static String getDayOfWeekName(DateTime date) {
		switch (date.getDayOfWeek()) {
			case DateTimeConstants.MONDAY:
				return "MON";
			case DateTimeConstants.TUESDAY:
				return "TUE";
			case DateTimeConstants.WEDNESDAY:
				return "WED";
			case DateTimeConstants.THURSDAY:
				return "THU";
			case DateTimeConstants.FRIDAY:
				return "FRI";
			case DateTimeConstants.SATURDAY:
				return "SAT";
			case DateTimeConstants.SUNDAY:
				return "SUN";
			default:
				return "";
		}
	}

	/**
	 * Parses both ISO strings with their own offsets and truncates the gap to whole minutes, so
	 * 90.5 minutes reads "1h 30m"; an arrival before departure gives a negative count, which
	 * formatMinutes renders as "0s".
	 */
	public static String getDurationText(String departureDate, String arrivalDate) {
		long diffInMinutes = (parseIsoDateTime(arrivalDate).toDate().getTime() - parseIsoDateTime(departureDate).toDate().getTime()) / DateTimeConstants.MILLIS_PER_MINUTE;
		return formatMinutes(diffInMinutes);
	}

	/**
	 * Splits a total into days, hours and minutes: 1565 gives 1 day (1440), 2 hours (120) and 5
	 * minutes, printed "1d 2h 5m". Zero parts are skipped, so 60 prints "1h " with a trailing
	 * space, and zero or negative totals fall through to "0s".
	 */
	public static String formatMinutes(long totalMinutes) {
		long days = totalMinutes / DateTimeConstants.MINUTES_PER_DAY;
		long daysInMinutes = days * DateTimeConstants.MINUTES_PER_DAY;

		long hours = (totalMinutes - daysInMinutes) / DateTimeConstants.MINUTES_PER_HOUR;
		long hoursInMinutes = hours * DateTimeConstants.MINUTES_PER_HOUR;

		long minutes = (totalMinutes - daysInMinutes - hoursInMinutes);

		String durationText = "";
		if (days > 0) {
			durationText = durationText.concat(days + "d ");
		}

		if (hours > 0) {
			durationText = durationText.concat(hours + "h ");
		}

		if (minutes > 0) {
			durationText = durationText.concat(minutes + "m");
		}

		if (TextUtils.isEmpty(durationText)) {
			durationText = "0s";
		}

		return durationText;
	}

	// 2018-06-22T05:30:00
	public static String formatTimeOnly(String dateTimeString) {
		SimpleDateFormat resultDateFormat = new SimpleDateFormat("HH:mm", Locale.UK);
		SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.UK);
		try {
			return resultDateFormat.format(inputDateFormat.parse(dateTimeString));
		} catch (ParseException e) {
			return "";
		}
	}

	/**
	 * Unlike formatTimeOnly, hour and minute come from the offset written in the string, not the
	 * device zone, and an unparseable string throws instead of returning empty.
	 */
	public static String formatIsoTime(String date) {
		DateTime p = ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(date);
		return formatHourMinute(p.getHourOfDay(), p.getMinuteOfHour());
	}

	public static String formatTimeOf(DateTime date) {
		return formatHourMinute(date.get(DateTimeFieldType.hourOfDay()), date.get(DateTimeFieldType.minuteOfHour()));
	}

	/**
	 * Returns the 24 whole-hour labels "00:00" to "23:00" minus those before the start hour; null
	 * keeps all 24. For "07:30" the hour part "07" parses to 7, the first seven labels are
	 * removed, and the list starts at "07:00".
	 */
	public static ArrayList<String> getHourSlots(String outboundStartTime) {
		ArrayList<String> slots = new ArrayList<>(Arrays.asList("00:00", "01:00", "02:00", "03:00", "04:00", "05:00", "06:00", "07:00",
				"08:00", "09:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00",
				"18:00", "19:00", "20:00", "21:00", "22:00", "23:00"));

		if (outboundStartTime != null) {
			String hour = outboundStartTime.split(":")[0];
			int exclude;
			if (hour.charAt(0) == 0) {
				exclude = (int) hour.charAt(1);
			} else {
				exclude = Integer.parseInt(hour);
			}
			for (int i = 0; i < exclude; i++) {
				slots.remove(0);
			}
		}

		return slots;
	}

	/**
	 * Takes the part before the first colon and parses it as an int; Integer.parseInt accepts the
	 * leading zero, so "07:45" gives 7.
	 */
	public static int parseHour(String time) {
		String hour = time.split(":")[0];
		if (hour.charAt(0) == 0) {
			hour = String.valueOf((int) hour.charAt(1));
		}
		return Integer.parseInt(hour);
	}

	/**
	 * withOffsetParsed makes the returned DateTime keep the string's own offset as its zone
	 * instead of converting to the default zone.
	 */
	public static DateTime parseIsoDateTime(String dateTime) {
		DateTimeFormatter formatter = ISODateTimeFormat.dateTimeParser().withOffsetParsed();
		return formatter.parseDateTime(dateTime);
	}

	/**
	 * Takes the part after the first colon, so "07:45" gives 45; a string without a colon throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static int parseMinute(String time) {
		String minute = time.split(":")[1];
		if (minute.charAt(0) == 0) {
			minute = String.valueOf((int) minute.charAt(1));
		}
		return Integer.parseInt(minute);
	}

	public static String getMonthShortName(DateTime date) {
		return date.toString("MMM", Locale.UK);
	}

	/**
	 * Calendar.add rolls month and year over as needed and works in the default zone, so across a
	 * daylight-saving change it keeps the clock time rather than adding exactly 24 hours.
	 */
	public static Date addOneDay(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.add(Calendar.DATE, 1);
		return c.getTime();
	}

	/**
	 * Period.days(1) likewise adds a calendar day in the DateTime's own zone.
	 */
	public static DateTime plusOneDay(DateTime date) {
		return date.plus(Period.days(1));
	}

	/**
	 * Moves to the next whole hour: "07:30" gives "08:00", "09:10" gives "10:00", and "23:15"
	 * wraps to "00:00".
	 */
	public static String getNextHour(String outboundStartTime) {
		String[] parts = outboundStartTime.split(":");

		String hourStr = parts[0];
		int oldHour;
		if (hourStr.charAt(0) == 0) {
			oldHour = (int) hourStr.charAt(1);
		} else {
			oldHour = Integer.parseInt(hourStr);
		}

		int newHour = oldHour;
		if (oldHour < 23) {
			newHour = oldHour + 1;
		} else if (oldHour == 23) {
			return "00:00";
		}

		if (newHour < 10) {
			return "0" + newHour + ":00";
		} else {
			return newHour + ":00";
		}
	}

	/**
	 * These printers use Locale.UK and the DateTime's own zone, so weekday and month names are
	 * English whatever the device language.
	 */
	public static String formatDayDateTime(DateTime date) {
		return date.toString("EEE dd MMM HH:mm", Locale.UK);
	}

	public static String formatDayDate(DateTime date) {
		return date.toString("EEE dd MMM", Locale.UK);
	}

	public static String formatDateDashed(DateTime date) {
		return date.toString("dd-MM-yyyy", Locale.UK);
	}

	public static String formatDayAtTime(DateTime date) {
		return date.toString("EEE dd MMM 'at' HH:mm", Locale.UK);
	}

	/**
	 * Omits milliseconds and offset, so parsing the result back with parseIsoDateTime gives the
	 * same clock time in the default zone.
	 */
	public static String formatIsoDateTime(DateTime date) {
		return date.toString("yyyy-MM-dd'T'HH:mm:ss", Locale.UK);
	}

	/**
	 * These forward unchanged to the methods above and share their results and failure cases.
	 */
	public static DateTime parseDateTime(String dateTime) { return parseIsoDateTime(dateTime); }
	public static DateTime parse(String dateTime) { return parseIsoDateTime(dateTime); }
	public static String formatDate(String dateTimeString) { return formatDisplayDate(dateTimeString); }
	public static String formatTime(DateTime date) { return formatTimeOf(date); }
	public static String formatDuration(String departureDate, String arrivalDate) { return getDurationText(departureDate, arrivalDate); }
	public static String getJourneyTime(String departureDate, String arrivalDate) { return getDurationText(departureDate, arrivalDate); }
	public static boolean isAfter(Date dateTime1, Date dateTime2) { return isAfterDayAndTime(dateTime1, dateTime2); }
	public static boolean isPast(String dateTime) { return isBeforeNow(dateTime); }

	public static String formatTimestamp(DateTime date) {
		return String.valueOf(date.getMillis());
	}
}
