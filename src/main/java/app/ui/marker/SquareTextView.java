/*
 * A text view that measures itself as a square whose side is the larger of its natural width and
 * height. It shifts its drawing by half the added space on the shorter axis.
 */
package app.ui.marker;

import android.content.Context;
import android.graphics.Canvas;

import androidx.appcompat.widget.AppCompatTextView;

public class SquareTextView extends AppCompatTextView {
    private int offsetX = 0;
    private int offsetY = 0;

    public SquareTextView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int offset;
        int desiredWidth = getMeasuredWidth();
        int desiredHeight = getMeasuredHeight();
        int squarizedSize = Math.max(desiredWidth, desiredHeight);

        // Example: a natural size of 80 by 30 gives an 80 by 80 view with offsetY 50, so the
        // drawing is shifted down by 25.
        if (desiredWidth > desiredHeight) {
            offsetY = desiredWidth - desiredHeight;
            offset = 0;
        } else {
            offsetY = 0;
            offset = desiredHeight - desiredWidth;
        }
        offsetX = offset;
        setMeasuredDimension(squarizedSize, squarizedSize);
    }

    @Override
    public void draw(Canvas canvas) {
        // Integer division halves the offsets. An odd difference loses one pixel, placing the
        // content half a pixel off centre.
        canvas.translate(offsetX / 2, offsetY / 2);
        super.draw(canvas);
    }
}
