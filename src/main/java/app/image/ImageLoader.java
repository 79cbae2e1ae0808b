/*
 * Loads a remote image into an ImageView with Picasso, first rewriting its URL through a
 * transcoder template sized for the screen. The template comes from the remote app config when
 * that config enables a custom transcoder URL, and otherwise from the built-in default. The caller
 * chooses whether a placeholder is shown and whether the memory cache is consulted.
 */
package app.image;

import android.app.Activity;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.AppUtils;

public class ImageLoader {

    private static String featuresKey = "features";
    private static String transcoderEnabledKey = "transcoder.enable";
    private static String transcoderUrlKey = "transcoder.url";
    private static String urlTemplate = "https://i.transcoder.example/%d/%s/%s/%s";

    private static String getTranscoderUrl(Activity activity) {
        String url = urlTemplate;
        // Any JSON problem, including a missing features object, which getJSONObject reports by
        // throwing, keeps the default template.
        try {
            JSONObject json = new JSONObject(Tracker.getInstance(activity).getMo2oConfigApp());
            final JSONObject features = json.getJSONObject(featuresKey);
            if (
                    features != null
                            && features.has(transcoderEnabledKey)
                            && features.has(transcoderUrlKey)
                            && features.getBoolean(transcoderEnabledKey)
            ) {
                final String tempUrl = features.getString(transcoderUrlKey);
                // An empty configured URL also falls back to the default template.
                url = TextUtils.isEmpty(tempUrl) ? urlTemplate : tempUrl;
            }
        } catch (JSONException e) {
            // Don't use custom url
        }
        return url;
    }

    private static List<Object> buildUrlArgs(int imageWidth, int imageHeight, float density, String originalUrl) {
        List<Object> args = new ArrayList<>();
        // Order matches the template's four placeholders; the width stays an Integer because the
        // default template formats it with %d, while the others are strings.
        args.add(imageWidth); //Size
        args.add(String.valueOf(imageHeight));
        args.add(String.valueOf(density)); //the scale of the image
        args.add(originalUrl); //original url
        return args;
    }

    private static String buildImageUrl(Activity activity, String originalUrl, int maxHeightDp) {
        if (originalUrl == null) {
            return null;
        }

        final WindowManager wm = activity.getWindowManager();
        final int width = AppUtils.getDisplayWidth(wm.getDefaultDisplay());

        float density = activity.getResources().getDisplayMetrics().density;
        // Density is capped at 2, so a 3.0 screen with width 1080 and height 200 formats as 1080,
        // 200, 2.0 and the original URL.
        if (density > 2) {
            density = 2f;
        }

        String transcoderUrl = getTranscoderUrl(activity);
        String url = originalUrl;
        try {
            // A configured template whose placeholders don't fit these arguments throws, and the
            // original URL is then loaded unchanged.
            url = String.format(transcoderUrl, buildUrlArgs(width, maxHeightDp, density, originalUrl).toArray());
        } catch (Exception e) {
            //Invalid template
        }

        return url;
    }

    public static void load2(Activity activity, String originalUrl, ImageView imageView, int height, int defaultImage, boolean useCache) {
        final String url = buildImageUrl(activity, originalUrl, height);
        // A null original URL loads nothing and leaves the view as it is.
        if (url != null) {

            if (useCache) {
                // Any negative defaultImage, such as -1, means no placeholder.
                if (defaultImage > -1) {
                    Picasso.with(activity)
                            .load(url)
                            .placeholder(defaultImage)
                            .into(imageView);
                } else {
                    Picasso.with(activity)
                            .load(url)
                            .into(imageView);
                }
            } else {
                // NO_CACHE makes Picasso skip looking in its memory cache for this request.
                if (defaultImage > -1) {
                    Picasso.with(activity)
                            .load(url)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .placeholder(defaultImage)
                            .into(imageView);
                } else {
                    Picasso.with(activity)
                            .load(url)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .into(imageView);
                }
            }
        }
    }

}
