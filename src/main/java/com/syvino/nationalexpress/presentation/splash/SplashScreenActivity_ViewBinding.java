/*
 * Binds the five splash view fields of SplashScreenActivity to views of the given source and
 * releases them on unbind.
 */
package com.syvino.nationalexpress.presentation.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.syvino.nationalexpress.R;

import butterknife.internal.Utils;

public class SplashScreenActivity_ViewBinding implements Unbinder {
    private SplashScreenActivity target;

    @UiThread
    public SplashScreenActivity_ViewBinding(SplashScreenActivity target, View source) {
        this.target = target;
        // Each lookup fails if its id is missing from the source, so the splash layout must
        // contain all five ids.
        target.mContainerParent = Utils.findRequiredViewAsType(source, R.id.containerParent, "field 'mContainerParent'", RelativeLayout.class);
        target.mContainerTitles = Utils.findRequiredViewAsType(source, R.id.containerTitles, "field 'mContainerTitles'", LinearLayout.class);
        target.mIvNational = Utils.findRequiredViewAsType(source, R.id.ivNational, "field 'mIvNational'", ImageView.class);
        target.mIvExpress = Utils.findRequiredViewAsType(source, R.id.ivExpress, "field 'mIvExpress'", ImageView.class);
        // The rectangle is bound as a plain View, so unlike the four views above no type check is
        // made for it.
        target.mRectangleView = Utils.findRequiredView(source, R.id.rectangleView, "field 'mRectangleView'");
    }

    @Override
    public void unbind() {
        SplashScreenActivity target = this.target;
        // A second unbind finds target null and returns, so the views are released only once.
        if (target == null) {
            return;
        }
        this.target = null;
        // Nulling the fields drops the activity's references to its views.
        target.mContainerParent = null;
        target.mContainerTitles = null;
        target.mIvNational = null;
        target.mIvExpress = null;
        target.mRectangleView = null;
    }
}
