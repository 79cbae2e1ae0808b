package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;

import com.syvino.nationalexpress.R;

/**
 * Utility methods for working with themes.
 */

public class ThemeUtils {

    private static final int NO_THEME = 0;

    /**
     * Index order matters: THEME reads android:theme at index 0 and DEFAULT_THEME reads the app
     * theme attribute at index 1.
     */
    private static final int[] THEME_ATTRS = {
            android.R.attr.theme,
            R.attr.theme
    };

    private static final int THEME = 0;
    private static final int DEFAULT_THEME = 1;

    /**
     * This array has a single entry, so resolveDefaultStyleId reads it with index THEME, which is
     * 0.
     */
    private static final int[] STYLE_ATTRS = {
            R.attr.materialThemeOverlay
    };

    /**
     * Reads the 'android:theme' attribute, falling back to the app's theme attribute.
     *
     * @param context       The Context used to obtain a TypedArray for the layout attributes.
     * @param attributeSet  The AttributeSet used to obtain a TypedArray for the layout attributes.
     *
     * @return              The theme from one of these attributes or 0 if neither is set.
     */
    @StyleRes
    private static int resolveThemeStyleId(@NonNull Context context, AttributeSet attributeSet) {

        // No default style attribute or resource is given, so only the layout attributes and the
        // context theme supply values.
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);

        int viewStyle = attributes.getResourceId(THEME, NO_THEME);
        int contextTheme = attributes.getResourceId(DEFAULT_THEME, NO_THEME);

        // The array is recycled before returning because both ids are already copied into locals.
        attributes.recycle();

        // android:theme wins and the app attribute is only a fallback, so when both are unset the
        // result is NO_THEME.
        return viewStyle == NO_THEME ? contextTheme : viewStyle;
    }

    /**
     * Find the default style from the defStyleAttr and defStyleRes at index 0 in the STYLE_ATTRS array.
     *
     * @param context       The Context used to obtain a TypedArray for the STYLE_ATTRS attributes.
     * @param attributeSet  The AttributeSet used to obtain a TypedArray for the STYLE_ATTRS attributes.
     * @param defStyleAttr  Attribute holding the default style.
     * @param defStyleRes   Default style resource.
     *
     * @return              The default style id resolved from the STYLE_ATTRS attributes or 0 if STYLE_ATTRS is not
     *                      set to a style.
     */
    @StyleRes
    private static int resolveDefaultStyleId(@NonNull Context context,
                                             @Nullable AttributeSet attributeSet,
                                             @AttrRes int defStyleAttr,
                                             @StyleRes int defStyleRes) {

        TypedArray attributes = context.obtainStyledAttributes(attributeSet, STYLE_ATTRS, defStyleAttr, defStyleRes);

        // STYLE_ATTRS has only index 0, and defStyleAttr and defStyleRes supply the value when the
        // layout leaves it unset.
        int defaultStyle = attributes.getResourceId(THEME, NO_THEME);

        attributes.recycle();

        return defaultStyle;
    }

    /**
     * Wraps the context in the default style's theme unless it already uses it, then applies the theme from the
     * layout attributes on top of it.
     *
     * @param context       A Context to use to create a ContextThemeWrapper.
     * @param attributeSet  The AttributeSet used to obtain a TypedArray for the layout attributes.
     * @param defStyleAttr  Attribute holding the default style.
     * @param defStyleRes   Default style resource.
     *
     * @return              The wrapped context, or the given context if no default style is set or it is already
     *                      themed with it.
     */
    @NonNull
    public static Context createThemedContext(@NonNull Context context,
                                              @Nullable AttributeSet attributeSet,
                                              @AttrRes int defStyleAttr,
                                              @StyleRes int defStyleRes) {

        int defStyleId = resolveDefaultStyleId(context, attributeSet, defStyleAttr, defStyleRes);
        // Wrapping is skipped when the context is already a ContextThemeWrapper for this exact
        // style, so identical wrappers are not nested.
        boolean isThemed = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == defStyleId;

        // Without a default style the layout theme is not applied either, and the context is
        // returned as it is.
        if(defStyleId == NO_THEME || isThemed) {
            return context;
        }

        Context themedContext = new ContextThemeWrapper(context, defStyleId);

        // The layout theme is resolved against the original context
        final int themeId = resolveThemeStyleId(context, attributeSet);
        if(themeId != NO_THEME) {
            // Passing force true lets the layout theme override values already set by the default
            // style.
            themedContext.getTheme().applyStyle(themeId, true);
        }

        return themedContext;
    }
}
