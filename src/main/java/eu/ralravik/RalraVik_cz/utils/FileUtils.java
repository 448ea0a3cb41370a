/*
 * Static helpers that locate the app's folders on external storage and open a folder to everyone.
 */
package eu.ralravik.RalraVik_cz.utils;

import android.os.Environment;

import eu.ralravik.RalraVik_cz.BuildConfig;

import java.io.File;

public class FileUtils {

    public static File getFilesRootDirectory() {
        // A folder named after the application ID under the external storage root; nothing is
        // created here.
        return new File(Environment.getExternalStorageDirectory(), BuildConfig.APPLICATION_ID);
    }

    public static File getExternalStorageNotificationsDir() {
        // Returns null unless storage is mounted, so callers must check before use.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_NOTIFICATIONS) : null;
    }

    /**
     * The false owner-only flags grant read and traverse to all users, not just the owner.
     */
    public static void makeDirRXForAll(File dir) {
        dir.mkdirs();
        dir.setReadable(true, false);
        dir.setExecutable(true, false);
    }

}
