/*
 * Collects views with their transition names for an activity transition: the status bar background
 * when bar is true, the navigation bar background, then any caller pairs, returned as one array.
 */
package app.util2;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TransitionHelper {

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private static void addTransitionPair(View view, List<Pair> list) {
        // A bar the decor view does not contain is skipped instead of being added with a null
        // view.
        if (view == null) {
            return;
        }
        list.add(new Pair(view, view.getTransitionName()));
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static Pair<View, String>[] createTransitionPairs(Activity activity, boolean bar, Pair... extraPairs) {
        View decorView = activity.getWindow().getDecorView();
        View statusBar = bar ? decorView.findViewById(android.R.id.statusBarBackground) : null;
        View navigationBar = decorView.findViewById(android.R.id.navigationBarBackground);
        List pairs = new ArrayList(3);
        addTransitionPair(statusBar, pairs);
        addTransitionPair(navigationBar, pairs);
        // A null array or a lone null element both mean no extra pairs; null entries among several
        // pairs are kept.
        if (!(extraPairs == null || (extraPairs.length == 1 && extraPairs[0] == null))) {
            pairs.addAll(Arrays.asList(extraPairs));
        }
        return (Pair[]) pairs.toArray(new Pair[pairs.size()]);
    }
}
