/*
 * Static helpers with no shared state: rendering a string as a QR bitmap, mapping fare codes to
 * labels, parsing and checking numeric text, scaling a value into a 0–255 byte, summing log event
 * values, and reading display, density and GPS state. createQrBitmap and getScrollIndex only
 * forward to generateQrCode and toColorByte.
 */
package app.util2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.location.LocationManager;
import android.view.Display;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.List;

import model.LogEvent;

public class AppUtils {

    /**
     * Encodes code as a 500 by 500 QR matrix, then copies it cell by cell into an ARGB bitmap,
     * with set cells black and the rest white. If the writer rejects the input with
     * IllegalArgumentException, this returns null instead of throwing.
     */
    public static Bitmap generateQrCode(String code) throws WriterException {
        com.google.zxing.Writer writer = new MultiFormatWriter();
        int size = 500;
        BitMatrix bm;
        Bitmap bmp;
        try {
            bm = writer.encode(code, BarcodeFormat.QR_CODE, size, size, null);
        } catch (IllegalArgumentException e) {
            return null;
        }

        int width = bm.getWidth();
        int height = bm.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = bm.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bmp.setPixels(pixels, 0, size, 0, 0, width, height);
        return bmp;
    }

    /**
     * Any code not listed, including other letter cases of a listed one, falls through to "other";
     * a null code throws, because a switch on a String dereferences it.
     */
    public static String translateCode(String code) {
        switch (code) {
            case "CFL":
                return "Flexible";
            case "CST":
                return "Standard";
            case "CRS":
                return "Restricted";
            default:
                return "other";
        }
    }

    /**
     * Strips commas, periods, apostrophes and acute accents before parsing, so "1,234" and "1'234"
     * both give 1234; any other non-digit makes Integer.parseInt throw NumberFormatException.
     */
    public static int parseFormattedInt(String string) {
        return Integer.parseInt(string.replace(",", "").replace(".", "").replace("\'", "").replace("\u00B4", ""));
    }

    /**
     * Two null arrays also count as unequal; the loop checks every index without stopping at the
     * first difference.
     */
    public static boolean arraysEqual(int[] a1, int[] a2) {
        if (a1 == null || a2 == null || a1.length != a2.length)
            return false;

        boolean equals = true;

        for (int i = 0; i < a2.length; i++) {
            if (a2[i] != a1[i]) equals = false;
        }

        return equals;
    }

    /**
     * Clamps value to 0..450 and scales it linearly to 0..255: 500 gives 255, -5 gives 0, and 225
     * gives 127 because the cast truncates 127.5.
     */
    public static int toColorByte(int value) {
        if (value > 450)
            return 255;
        else if (value < 0)
            return 0;
        else
            return (int) (255 / (double) 450 * value);
    }

    /**
     * An empty list gives "0"; the int sum wraps on overflow.
     */
    public static String sumValues(List<LogEvent> list) {
        int sum = 0;
        for (LogEvent logEvent : list) {
            sum += logEvent.getValue();
        }
        return String.valueOf(sum);
    }

    public static int getDisplayWidth(Display display) {
        Point dimensions = new Point();
        display.getSize(dimensions);
        return dimensions.x;
    }

    /**
     * Divides by the system display density and truncates, so 300 px at density 2.0 gives 150.
     */
    public static int pxToDp(final int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    public static boolean isGpsEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Accepts an optional leading minus, then digits, then an optional fraction, so "-3.5" passes
     * while ".5", "1e3" and "" fail.
     */
    public static boolean isNumeric(String str) {
        return str.matches("-?\\d+(\\.\\d+)?");
    }

    public static Bitmap createQrBitmap(String code) throws WriterException { return generateQrCode(code); }
    public static int getScrollIndex(int value) { return toColorByte(value); }
}
