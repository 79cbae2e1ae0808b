/*
 * Returns the app-private files subdirectory named mmt, creating it if it is missing.
 */
package app.storage;

import android.content.Context;

import java.io.File;

public class FileStorage {

    public static File getStorageDir(Context context) {
        File dir = new File(context.getFilesDir(), "mmt");
        dir.mkdirs();
        return dir;
    }
}
