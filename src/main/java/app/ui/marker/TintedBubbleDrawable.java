/*
 * A drawable that paints a bubble shape in one tint colour and then draws an arrow shape over it
 * untinted. Both shapes receive the same bounds. Padding comes from the bubble shape, so content
 * in the owning view is inset by the bubble's padding.
 */
package app.ui.marker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import res.DrawableRes2;

class TintedBubbleDrawable extends Drawable {
    private final Drawable bubbleShape;
    private final Drawable arrowShape;
    /**
     * The tint starts white, matching the white colour InfoBubbleRenderer uses for non-coloured
     * types.
     */
    private int tintColor = Color.WHITE;

    public TintedBubbleDrawable(Context context) {
        bubbleShape = ContextCompat.getDrawable(context, DrawableRes2.bubbleShape);
        arrowShape = ContextCompat.getDrawable(context, DrawableRes2.arrowShape);
    }

    public void setTintColor(int color) {
        this.tintColor = color;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        bubbleShape.draw(canvas);
        // SRC_IN keeps only pixels that already have alpha and gives them the tint colour, so the
        // bubble's outline survives but its own colours do not. The arrow is drawn afterwards and
        // keeps its own colours.
        canvas.drawColor(tintColor, PorterDuff.Mode.SRC_IN);
        arrowShape.draw(canvas);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and colour filters are not supported; calling either setter throws
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean getPadding(@NonNull Rect padding) {
        return bubbleShape.getPadding(padding);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // Both shapes get the same rectangle, so the arrow is positioned within the bubble's area.
        bubbleShape.setBounds(left, top, right, bottom);
        arrowShape.setBounds(left, top, right, bottom);
    }

    @Override
    public void setBounds(@NonNull Rect bounds) {
        bubbleShape.setBounds(bounds);
        arrowShape.setBounds(bounds);
    }
}
