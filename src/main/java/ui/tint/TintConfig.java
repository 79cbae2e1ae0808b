/*
 * Holds one process-wide, mutable set of tint colors, color state lists, icon resource ids and
 * placements in public fields that callers read and write directly. getInstance creates that
 * single instance lazily when asked to, and getDefault always asks.
 */
package ui.tint;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import widget.Placement;

/**
 * Shared, mutable set of style values.
 */
public class TintConfig {

    // STATIC

    private static TintConfig instance;

    public boolean               enabled = false;

    // COLOR DEFINITIONS

    @ColorInt public int         colorNormal = Color.TRANSPARENT;
    /**
     * Int colors start as Color.TRANSPARENT and state lists start as null until a caller assigns
     * them.
     */
    @ColorInt public int         colorActivated = Color.TRANSPARENT;
    @ColorInt public ColorStateList  tintList = null;
    @ColorInt public ColorStateList  tintListAlt = null;
    @ColorInt public ColorStateList  tintListPressed = null;
    @ColorInt public int         colorPressed = Color.TRANSPARENT;
    @ColorInt public int         colorDisabled = Color.TRANSPARENT;
    public Drawable              background = null;
    @ColorInt public int         colorBorder = Color.TRANSPARENT;
    @ColorInt public int         colorText = Color.TRANSPARENT;
    @ColorInt public ColorStateList  colorControl = null;

    // ICON DEFINITIONS

    @DrawableRes public int      normalIcon = 0;
    /**
     * Icon fields hold drawable resource ids; 0 is never a valid resource id, so it marks an icon
     * that is not set.
     */
    @DrawableRes public int      activatedIcon = 0;
    @DrawableRes public int      pressedIcon = 0;
    @DrawableRes public int      disabledIcon = 0;
    @DrawableRes public int      errorIcon = 0;

    // PLACEMENTS

    public Placement             startPlacement = Placement.START;
    /**
     * Defaults differ per field: center starts at END and the others at START.
     */
    public Placement             endPlacement = Placement.START;
    public Placement             centerPlacement = Placement.END;
    public Placement             topPlacement = Placement.START;
    public Placement             bottomPlacement = Placement.START;

    // returns the shared instance, creating it if needed
    public static TintConfig getDefault() {
        return getInstance(true);
    }

    /**
     * With create false this returns null until an earlier call has created the instance; once
     * created, the same object is returned on every later call.
     */
    public static TintConfig getInstance(boolean create) {
        if (instance == null && create) {
            instance = new TintConfig();
        }
        return instance;
    }

}
