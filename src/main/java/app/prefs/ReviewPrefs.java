/*
 * Static helpers over one private SharedPreferences file that keep review-prompt state: a start
 * count, a saved timestamp used to count elapsed days, a version string and a show flag. Each
 * setter writes through apply, so later reads see the new value at once while the disk write
 * happens in the background.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

public class ReviewPrefs {

    private static String PREFS_NAME = "reviewsconfig";

    private static String KEY_SHOW_REVIEW = "showreview";
    private static String KEY_COUNT_STARTS = "countstarts";
    private static String KEY_COUNT_DAYS = "countdays";
    private static String KEY_VERSION = "version";

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void incrementStartCount(Context context) {
        // Since an unset count reads as 1, the first call stores 2.
        setStartCount(context, getStartCount(context) + 1);
    }

    public static int getDaysElapsed(Context context) {
        final long now = new Date().getTime();
        // An unset timestamp defaults to now, so the result is 0 until saveDaysTimestamp has run.
        final long recorded = getPrefs(context).getLong(KEY_COUNT_DAYS, now);
        Date now2 = new Date();
        // The millisecond gap is divided by 86,400,000 and truncated by the int cast, so 36 hours
        // gives 1.5 and returns 1.
        float days = ((now2.getTime() - recorded) / ((float)1000 * 60 * 60 * 24));
        return (int)days;
    }

    public static void saveDaysTimestamp(Context context) {
          final SharedPreferences.Editor editor = getPrefs(context).edit();
          editor.putLong(KEY_COUNT_DAYS, new Date().getTime());
          editor.apply();
    }

    public static String getVersion(Context context) {
        // Returns "1" when no version has been saved.
        return getPrefs(context).getString(KEY_VERSION, "1");
    }

    public static void setVersion(Context context, String version) {
        final SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString(KEY_VERSION, version);
        editor.apply();
    }

    public static int getStartCount(Context context) {
        return getPrefs(context).getInt(KEY_COUNT_STARTS, 1);
    }

    public static void setStartCount(Context context, int count) {
        final SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putInt(KEY_COUNT_STARTS, count);
        editor.apply();
    }

    public static boolean isShowReview(Context context) {
        // Defaults to true, so the prompt stays on until setShowReview(false) is stored.
        return getPrefs(context).getBoolean(KEY_SHOW_REVIEW, true);
    }

    public static void setShowReview(Context context, boolean show) {
        final SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean(KEY_SHOW_REVIEW, show);
        editor.apply();
    }

}
