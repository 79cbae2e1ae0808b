/*
 * Parses an HTML string into styled text, choosing the Html.fromHtml overload by platform level.
 */
package app.util2;

import android.os.Build;
import android.text.Html;

public class HtmlUtils {

	public static CharSequence fromHtml(String html) {
		// From API 24 the flag form is required; legacy mode keeps the older overload's handling
		// of block elements.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
		} else {
			return Html.fromHtml(html);
		}
	}
}
