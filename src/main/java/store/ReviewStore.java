package store;

import android.content.Context;

import com.syvino.nationalexpress.NXApplication;

import app.prefs.ReviewPrefs;

/**
 * The user's answer to the review prompt: ask again later (the count of starts and days begins
 * anew) or never.
 */
public class ReviewStore {

    private static final ReviewStore instance = new ReviewStore();

    public static ReviewStore getInstance() {
        return instance;
    }

    public void postpone() {
        Context context = NXApplication.getInstance();
        ReviewPrefs.setStartCount(context, 1);
        ReviewPrefs.saveDaysTimestamp(context);
    }

    public void dismissForever() {
        ReviewPrefs.setShowReview(NXApplication.getInstance(), false);
    }
}
