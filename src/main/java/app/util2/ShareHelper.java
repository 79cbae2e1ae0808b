/*
 * Opens the system share chooser with plain text from the given activity; share is only an alias
 * of shareText.
 */
package app.util2;

import android.app.Activity;

import androidx.core.app.ShareCompat;

public class ShareHelper {

    public static void shareText(Activity activity, String text) {
        ShareCompat.IntentBuilder.from(activity)
                .setType("text/plain")
                .setText(text)
                .startChooser();
    }

    public static void share(Activity activity, String text) { shareText(activity, text); }
}
