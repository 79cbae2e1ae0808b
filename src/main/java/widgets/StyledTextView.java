package widgets;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A title text view made in code (ViewHelper sets its size, colour and lines).
 */
public class StyledTextView extends AppCompatTextView {

    public StyledTextView(Context context) {
        super(context);
    }
}
