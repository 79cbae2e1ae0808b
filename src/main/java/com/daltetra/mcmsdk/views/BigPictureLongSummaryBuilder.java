/*
 * Extends the platform big-picture notification style so that the standard view's summary text can
 * wrap onto two lines instead of being held to a single line.
 */
package com.daltetra.mcmsdk.views;

import android.app.Notification;
import android.content.res.Resources;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;

public class BigPictureLongSummaryBuilder extends Notification.BigPictureStyle {

    @NonNull
    @Override
    protected RemoteViews getStandardView(int layoutId) {
        RemoteViews big = super.getStandardView(layoutId);
        // The framework id named text is looked up by name at run time, because it is not a public
        // constant.
        int textID = Resources.getSystem().getIdentifier("text", "id", "android");
        big.setBoolean(textID, "setSingleLine", false);
        big.setInt(textID, "setLines", 2);
        return big;
    }
}
