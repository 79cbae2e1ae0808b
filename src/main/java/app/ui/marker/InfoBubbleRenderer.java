/*
 * Renders a label inside a tinted bubble background into a Bitmap. The constructor inflates a
 * container holding a RotationLayout whose text view shows the label, then applies type 1 styling.
 * Callers may change the colour, text style or content view before calling generateIcon or
 * createBitmap. createBitmap lays the container out at its natural size and draws it onto a
 * transparent bitmap, rotating the canvas by quarter, half or three-quarter turns when asked.
 */
package app.ui.marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StyleRes;

import com.google.maps.android.ui.RotationLayout;

import res.IdRes;
import res.LayoutRes;
import res.StyleRes2;

public class InfoBubbleRenderer {
    private final Context context;
    /**
     * This is a single drawable that is reused. setBubbleColor changes its tint and installs it
     * again as the container background.
     */
    private TintedBubbleDrawable background;
    private ViewGroup container;
    private RotationLayout rotationLayout;
    private TextView textView;
    /**
     * Holds the view currently inside the rotation layout. It starts as the text view and is
     * replaced by setContent.
     */
    private View contentView;

    private float anchorU = 0.5F;
    private float anchorV = 1.0F;
    /**
     * Number of quarter turns applied in createBitmap. Values other than 1, 2 or 3 draw the
     * container unrotated.
     */
    private int rotation;

    public InfoBubbleRenderer(Context context) {
        this.context = context;
        this.background = new TintedBubbleDrawable(context);
        this.container = (ViewGroup) LayoutInflater.from(context).inflate(LayoutRes.textBubble, null);
        this.rotationLayout = (RotationLayout) container.getChildAt(0);
        this.textView = rotationLayout.findViewById(IdRes.text);
        this.contentView = textView;
        // Type 1 is not one of the coloured types, so the bubble starts white with the default
        // text style.
        setType(1);
    }

    public Bitmap createBitmap() {
        // An UNSPECIFIED spec lets the container take its natural size from its content.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        container.measure(spec, spec);

        int measuredWidth = container.getMeasuredWidth();
        int measuredHeight = container.getMeasuredHeight();
        container.layout(0, 0, measuredWidth, measuredHeight);
        int width = measuredWidth;

        //noinspection SuspiciousNameCombination
        int height = measuredHeight;
        // For 90 and 270 degree turns the bitmap's width and height are swapped. For example, a
        // 120 by 40 container gives a 40 by 120 bitmap.
        if (rotation == 1 || rotation == 3) {
            height = container.getMeasuredWidth();
            width = container.getMeasuredHeight();
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(bitmap);
        switch(rotation) {
            case 0:
            default:
                break;
            case 1:
                // A 90 degree turn about the origin moves content to negative x. The canvas is
                // shifted right by the bitmap width first to bring it back into view.
                canvas.translate((float)width, 0.0F);
                canvas.rotate(90.0F);
                break;
            case 2:
                // A half turn about the centre keeps the bitmap's own width and height.
                canvas.rotate(180.0F, (float)(width / 2), (float)(height / 2));
                break;
            case 3:
                // A 270 degree turn moves content to negative y. The canvas is shifted down by the
                // bitmap height first.
                canvas.translate(0.0F, (float)height);
                canvas.rotate(270.0F);

        }

        container.draw(canvas);
        return bitmap;
    }

    public Bitmap generateIcon(CharSequence text) {
        // textView is null after setContent with a view that lacks the text id. The text is then
        // ignored, but the bitmap is still drawn.
        if (this.textView != null) {
            this.textView.setText(text);
        }
        return this.createBitmap();
    }

    public void setBubbleBackground(Drawable bubble) {
        container.setBackgroundDrawable(bubble);
        
        // The container's padding is taken from the drawable so the content sits inside the
        // bubble. With null, the padding is reset to zero.
        if (bubble != null) {
            final Rect paddingRect = new Rect();
            bubble.getPadding(paddingRect);
            container.setPadding(paddingRect.left, paddingRect.top, paddingRect.right, paddingRect.bottom);
        } else {
            container.setPadding(0, 0, 0, 0);
        }
    }

    public void setBubbleColor(int color) {
        background.setTintColor(color);
        // Installing the same drawable again also reapplies its padding to the container.
        setBubbleBackground(background);
    }

    public void setContent(View view) {
        rotationLayout.removeAllViews();
        rotationLayout.addView(view);
        contentView = view;

        final View tv = rotationLayout.findViewById(IdRes.text);
        // The text id is looked up inside the new content. If it is absent, text and
        // text-appearance calls have no effect.
        textView = (tv instanceof TextView) ? (TextView) tv : null;
    }

    public void setType(int type) {
        setBubbleColor(colorForType(type));
        applyTextAppearance(context, textStyleFor(type));
    }

    public void setTextStyle(int textStyle) {
        applyTextAppearance(context, textStyle);
    }

    public void applyTextAppearance(Context context, @StyleRes int textStyle) {
        if (textView != null) {
            textView.setTextAppearance(context, textStyle);
        }
    }

    private static int textStyleFor(int type) {
        // Types 3 to 7 use the coloured text style; every other type uses the default style.
        return (type == 3 || type == 4 || type == 5 || type == 6 || type == 7) ? StyleRes2.coloredTextStyle : StyleRes2.defaultTextStyle;
    }

    @ColorInt
    private static int colorForType(int type) {
        // Types 3 to 7 each map to their own opaque colour. Any other type gets a white bubble.
        switch(type) {
            case 3:
                return 0xffcc0000;
            case 4:
                return 0xff0099cc;
            case 5:
                return 0xff669900;
            case 6:
                return 0xff9933cc;
            case 7:
                return 0xffff8800;
            default:
                return Color.WHITE;
        }
    }
}
