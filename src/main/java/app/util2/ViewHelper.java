/*
 * View helpers that find a direct child by tag, create single-line styled text views and set a
 * text switcher's animations. Both create methods pass the new view through styleTextView, which
 * returns the same instance, so the cast back to the concrete type holds. The last three methods
 * are aliases.
 */
package app.util2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import widgets.StyledTextView;
import widgets.StyledTextViewAlt;

public class ViewHelper {

    /**
     * fontSize is truncated to int, converted with pxToDp and given to setTextSize, which reads it
     * as scaled pixels; 48 at density 2.0 gives size 24.
     */
    private static TextView styleTextView(TextView textView,
                                             float fontSize, int color,
                                             int maxLines, boolean addMultiplierPadding) {
        textView.setTextSize(AppUtils.pxToDp((int) fontSize));
        textView.setTextColor(color);
        textView.setMaxLines(maxLines);
        textView.setIncludeFontPadding(addMultiplierPadding);
        return textView;
    }

    /**
     * Looks only at direct children, not nested ones, and returns the first match or null.
     */
    public static View findChildByTag(ViewGroup viewGroup, String tag) {
        final int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = viewGroup.getChildAt(i);
            if (child.getTag() != null && child.getTag().equals(tag)) {
                return child;
            }
        }
        return null;
    }

    public static StyledTextView
    createStyledTextView(float fontSize, int color,
                         Context context) {

        // Every view made here gets one line and no extra font padding.
        return (StyledTextView) styleTextView(new StyledTextView(context),
                fontSize, color, 1, false);

    }

    public static StyledTextViewAlt
    createStyledTextViewAlt(float fontSize, int color,
                            Context context) {

        return (StyledTextViewAlt) styleTextView(new StyledTextViewAlt(context),
                fontSize, color, 1, false);

    }

    public static void setSwitcherAnimations(Animation in, Animation out, TextSwitcher textSwitcher) {
        (textSwitcher).setOutAnimation(out);
        (textSwitcher).setInAnimation(in);
    }

    public static View findChild(ViewGroup viewGroup, String tag) { return findChildByTag(viewGroup, tag); }
    public static StyledTextView createTopTitleView(float fontSize, int color, Context context) { return createStyledTextView(fontSize, color, context); }
    public static StyledTextViewAlt createBottomTitleView(float fontSize, int color, Context context) { return createStyledTextViewAlt(fontSize, color, context); }
}
