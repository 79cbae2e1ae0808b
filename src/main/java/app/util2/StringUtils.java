/*
 * String helpers for capitalizing, building an HTML link and turning null into an empty string;
 * capitalizeWords applies capitalize to each space-separated word.
 */
package app.util2;

import android.text.TextUtils;

public class StringUtils {
    /**
     * Null or empty input comes back unchanged; "hELLO" becomes "Hello".
     */
    public static String capitalize(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        // first character upper case, the rest lower case
        String first = str.substring(0, 1).toUpperCase();
        String rest = str.length() != 1 ? str.substring(1).toLowerCase() : "";

        return first.concat(rest);
    }

    public static String capitalizeWords(String string) {
        if (TextUtils.isEmpty(string)) {
            return string;
        }

        // Splitting on a single space keeps the empty words between repeated spaces, so inner
        // spacing survives; trim removes only the space added after the last word.
        String[] words = string.split(" ");
        string = "";
        for (String word : words) {
            string += capitalize(word) + " ";
        }
        return string.trim();
    }

    /**
     * Removes every occurrence of link from text and appends link as an anchor at the end, so
     * "Read terms" with link "terms" gives "Read " followed by the anchor.
     */
    public static String linkify(String text, String link, String url) {
        return text.replace(link, "") + "<a href=\"" + url + "\">" + link + "</a>";
    }

    public static String nullToEmpty(String input) {
        return input == null ? "" : input;
    }
}
