/*
 * Static helpers that tint a CheckBox, RadioButton or EditText with an accent color, using
 * ColorStateLists that map enabled, checked, pressed or focused states to theme-resolved colors or
 * to the given color. Check boxes and radio buttons use setButtonTintList from API 21 and a
 * tinted, wrapped drawable below it. An EditText gets a tinted background and, through reflection
 * on private TextView and editor fields, a tinted cursor.
 */
package ui.tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import util.ThemeUtils;

import widget.IconRes;
import widget.TintRes;

import java.lang.reflect.Field;

/**
 * Helper for applying color tints to widgets.
 */
public class TintHelper {

    /**
     * Builds the EditText background list. Android uses the first state set that matches, so
     * disabled fields and fields neither pressed nor focused both get colorControlNormal, and the
     * empty set catches the rest, pressed or focused, with defaultColor.
     */
    private static ColorStateList createStateList(@NonNull Context context, @ColorInt int defaultColor) {
        return new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_enabled},     // disabled
                        new int[]{-android.R.attr.state_pressed, -android.R.attr.state_focused},  // unfocused
                        new int[]{}  // pressed or focused
                },
                new int[]{
                        ThemeUtils.resolveColor(context, TintRes.colorControlNormal),
                        ThemeUtils.resolveColor(context, TintRes.colorControlNormal),
                        defaultColor
                }
        );
    }

    /**
     * Reads the cursor resource id and the editor object from private TextView fields, loads the
     * cursor drawable twice, filters both with SRC_IN so every opaque pixel takes the color, and
     * stores them as the editor's cursor array. Any failure, such as a missing field, is printed
     * and swallowed, and the default cursor stays.
     */
    private static void tintCursor(@NonNull EditText editText, @ColorInt int color) {
        try {
            // Get the cursor resource id
            Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
            field.setAccessible(true);
            int drawableResId = field.getInt(editText);

            // Get the editor
            field = TextView.class.getDeclaredField("mEditor");
            field.setAccessible(true);
            Object editor = field.get(editText);

            // Get the drawables and set a color filter
            Drawable[] drawables = new Drawable[]{
                    ContextCompat.getDrawable(editText.getContext(), drawableResId),
                    ContextCompat.getDrawable(editText.getContext(), drawableResId)
            };
            drawables[0].setColorFilter(color, PorterDuff.Mode.SRC_IN);
            drawables[1].setColorFilter(color, PorterDuff.Mode.SRC_IN);

            // Set the drawables
            field = editor.getClass().getDeclaredField("mCursorDrawable");
            field.setAccessible(true);
            field.set(editor, drawables);
        }
        catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * State order matters because the first match wins: enabled and unchecked gets
     * colorControlNormal, enabled and checked gets color, and both disabled rows share the color
     * from resolveDefaultColor.
     */
    public static void tintCheckBox(@NonNull CheckBox button, @ColorInt int color) {
        int colorControlNormal = ThemeUtils.resolveDefaultColor(button.getContext());
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, // unchecked
                new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},  // checked
                new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked},
                new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}
        };

        int[] colors = new int[]{
                ThemeUtils.resolveColor(button.getContext(), TintRes.colorControlNormal),
                color,
                colorControlNormal,
                colorControlNormal
        };

        if (Build.VERSION.SDK_INT >= 21) {
            button.setButtonTintList(new ColorStateList(states, colors));
        }
        else {
            // Below API 21 the checkbox drawable is wrapped so DrawableCompat can apply the tint
            // list, then installed as the button drawable.
            Drawable compat = DrawableCompat.wrap(ContextCompat.getDrawable(button.getContext(), IconRes.checkboxDrawable));
            DrawableCompat.setTintList(compat, new ColorStateList(states, colors));
            button.setButtonDrawable(compat);
        }
    }

    public static void tintEditText(@NonNull EditText editText, @ColorInt int colorCursor) {
        ColorStateList editTextColorStateList = createStateList(editText.getContext(), colorCursor);

        // AppCompatEditText takes the tint at any API level; a plain EditText is tinted only on
        // API 21 and later, and below that only the cursor changes.
        if (editText instanceof AppCompatEditText) {
            ((AppCompatEditText) editText).setSupportBackgroundTintList(editTextColorStateList);
        }
        else if (Build.VERSION.SDK_INT >= 21) {
            editText.setBackgroundTintList(editTextColorStateList);
        }
        // Apply EditText cursor tint
        tintCursor(editText, colorCursor);
    }

    /**
     * Uses the same state table and API split as tintCheckBox, applied to the radio drawable.
     */
    public static void tintRadioButton(@NonNull RadioButton button, @ColorInt int color) {
        int colorControlNormal = ThemeUtils.resolveDefaultColor(button.getContext());
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, // unchecked
                new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},  // checked
                new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked},
                new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}
        };

        int[] colors = new int[]{
                ThemeUtils.resolveColor(button.getContext(), TintRes.colorControlNormal),
                color,
                colorControlNormal,
                colorControlNormal
        };

        if (Build.VERSION.SDK_INT >= 21) {
            button.setButtonTintList(new ColorStateList(states, colors));
        }
        else {
            Drawable compat = DrawableCompat.wrap(ContextCompat.getDrawable(button.getContext(), IconRes.radioDrawable));
            DrawableCompat.setTintList(compat, new ColorStateList(states, colors));
            button.setButtonDrawable(compat);
        }
    }
}
