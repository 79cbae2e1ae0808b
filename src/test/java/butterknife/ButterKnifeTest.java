/*
 * Checks that view binding works for both binding class styles in the app: a holder bound by an
 * X_ViewBinding class and one bound by an X$$ViewBinder class. The first case builds a row by hand
 * with the ids the holder looks up, and checks that its fields point at those exact views. The
 * second case creates the terms adapter by reflection, lets it inflate and bind a row, and reads
 * the holder's private title field.
 */
package butterknife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.presentation.coachtracker.searchStops.stops.viewholders.StopsItemViewHolder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Both generated generations bind: an X_ViewBinding target and an X$$ViewBinder target. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ButterKnifeTest {

    @Test
    public void bindsViewBindingAndViewBinderTargets() throws Exception {
        Context context = RuntimeEnvironment.getApplication();

        // StopsItemViewHolder has a StopsItemViewHolder_ViewBinding
        LinearLayout row = new LinearLayout(context);
        TextView title = new TextView(context);
        // Each view gets the id that the holder's binding searches for, so assertSame below can
        // confirm that the exact instance was bound.
        title.setId(R.id.tvTitle);
        Button icon = new Button(context);
        icon.setId(R.id.ivIcon);
        RelativeLayout container = new RelativeLayout(context);
        container.setId(R.id.container);
        row.addView(title);
        row.addView(icon);
        row.addView(container);
        StopsItemViewHolder stop = new StopsItemViewHolder(row);
        // render writes the stop name into the bound title view, which is why the text of the
        // title view itself is checked afterwards.
        stop.render("Victoria");
        assertSame(title, stop.tvItem);
        assertSame(icon, stop.btIcon);
        assertEquals("Victoria", title.getText().toString());

        // the terms rows have only a TermsConditionDialogAdapter$TermsAndConditionVH$$ViewBinder
        Class<?> adapterClass = Class.forName(
                "com.syvino.nationalexpress.presentation.payment.TermsConditionDialogAdapter");
        // Takes the first declared constructor. newInstance below passes it a null first argument,
        // a one-item title list and a one-item link list.
        Constructor<?> constructor = adapterClass.getDeclaredConstructors()[0];
        constructor.setAccessible(true);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>)
                constructor.newInstance(null, Arrays.asList("Terms of carriage"), Arrays.asList("http://127.0.0.1/terms"));
        // A bare FrameLayout serves as parent with view type 0. Binding position 0 puts the first
        // title, Terms of carriage, into the row.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        // title is private to the holder, so it is read by reflection. assertSame then checks that
        // it is the very view found by R.id.title in the inflated row.
        Field field = holder.getClass().getDeclaredField("title");
        field.setAccessible(true);
        TextView termTitle = (TextView) field.get(holder);
        assertSame(holder.itemView.findViewById(R.id.title), termTitle);
        assertEquals("Terms of carriage", termTitle.getText().toString());
    }
}
