/*
 * Radio button that can tint its circle from theme colors. The constructor reads a button tint and
 * a use-theme-colors flag from styled attributes and applies an explicit tint at once. When the
 * flag is set and no tint exists, onAttachedToWindow builds a four-state list from the theme once,
 * caches it and sets it through setUseMaterialThemeColors.
 */
package app.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import res.JourneyLeg;
import app.resources.ResourceIds;
import res.ThemeAttrs;

import com.google.android.material.internal.ThemeEnforcement;

import color.ColorUtils;

import theme.ThemeUtils;

import util.ResourceUtils;

/**
 * {@code MaterialRadioButton} is a overridden version of {@link AppCompatRadioButton} that
 * adds various attributes to it
 */
public class MaterialRadioButton extends AppCompatRadioButton {

    /**
     * Each row pairs with the same index in the colors array, and ColorStateList takes the first
     * matching row; a negated attribute means that state must be absent.
     */
    private static final int[][] STATE_COLORS = {
            {android.R.attr.state_enabled, android.R.attr.state_checked},
            {android.R.attr.state_enabled, -android.R.attr.state_checked},
            {-android.R.attr.state_enabled, android.R.attr.state_checked},
            {-android.R.attr.state_enabled, -android.R.attr.state_checked},
    };

    private static final int DEFAULT_STYLE = JourneyLeg.radioButtonDefaultStyle;

    @Nullable
    private ColorStateList tintList;
    private boolean useMaterialThemeColors;

    public MaterialRadioButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, ThemeAttrs.radioButtonStyle);
    }

    public MaterialRadioButton(
            @NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(ThemeUtils.createThemedContext(context, attrs, defStyleAttr, DEFAULT_STYLE),
                attrs, defStyleAttr);
        // getContext returns the themed context passed to super, so the attributes below are read
        // against it.
        Context context2 = getContext();

        TypedArray a = ThemeEnforcement.obtainStyledAttributes(context2, attrs, ResourceIds.radioButtonAttrs, defStyleAttr, DEFAULT_STYLE);
        // Without an explicit tint the button tint stays null, which lets onAttachedToWindow apply
        // theme colors.
        if (a.hasValue(ResourceIds.radioButtonButtonTint)) {
            CompoundButtonCompat.setButtonTintList(this,
                    ResourceUtils.getColorStateList(context2, a, ResourceIds.radioButtonButtonTint));
        }
        useMaterialThemeColors = a.getBoolean(ResourceIds.radioButtonUseMaterialThemeColors, false);
        a.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built on first use and cached, so later theme changes are not picked up.
        if (tintList == null) {
            int colorControlActivated = ColorUtils.resolveColor(this, ThemeAttrs.colorControlActivated);
            int colorControlNormal = ColorUtils.resolveColor(this, ThemeAttrs.colorControlNormal);
            int colorSurface = ColorUtils.resolveColor(this, ThemeAttrs.colorSurface);

            int[] colors = new int[STATE_COLORS.length];
            // Each color blends colorSurface with a control color by a fraction: 1 for enabled
            // checked, 0.54 for enabled unchecked, 0.38 for both disabled states.
            colors[0] = ColorUtils.blend(colorSurface, colorControlActivated, 1);
            colors[1] = ColorUtils.blend(colorSurface, colorControlNormal, 0.54f);
            colors[2] = ColorUtils.blend(colorSurface, colorControlNormal, 0.38f);
            colors[3] = ColorUtils.blend(colorSurface, colorControlNormal, 0.38f);
            tintList = new ColorStateList(STATE_COLORS, colors);
        }
        return tintList;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skipped when a tint already exists, so an XML tint wins over the flag.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Clears any tint, including one set from XML.
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }
}
