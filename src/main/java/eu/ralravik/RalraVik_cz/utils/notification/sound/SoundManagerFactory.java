/*
 * Assembles a SoundManagerImpl from the app's concrete storage and media-store implementations,
 * the application id and an optional destination directory for notification sounds. Each create
 * call builds one MediaStoreContentResolverImpl, which the file system wrapper and the manager
 * itself share.
 */
package eu.ralravik.RalraVik_cz.utils.notification.sound;

import android.content.Context;

import eu.ralravik.RalraVik_cz.BuildConfig;
import eu.ralravik.RalraVik_cz.dependency.content.MediaStoreImpl;
import eu.ralravik.RalraVik_cz.dependency.content.StorageHelper;
import eu.ralravik.RalraVik_cz.dependency.content.resolver.MediaStoreContentResolverImpl;
import eu.ralravik.RalraVik_cz.dependency.content.value.MediaImpl;
import eu.ralravik.RalraVik_cz.utils.FileUtils;
import eu.ralravik.RalraVik_cz.utils.filesystem.FileImpl;
import eu.ralravik.RalraVik_cz.utils.filesystem.FileSystemImpl;
import eu.ralravik.javalib.dependency.content.ContentValuesBuilder;
import eu.ralravik.javalib.utils.filesystem.File;
import eu.ralravik.javalib.utils.notification.sound.SoundManager;
import eu.ralravik.javalib.utils.notification.sound.SoundManagerImpl;

public class SoundManagerFactory {

    public static SoundManager create(Context context) {
        MediaStoreContentResolverImpl appContentResolver = new MediaStoreContentResolverImpl(context, new FileUtils(), new StorageHelper());

        return new SoundManagerImpl(
                new FileSystemImpl(context, appContentResolver),
                appContentResolver,
                new MediaStoreImpl(new ContentValuesBuilder()),
                new MediaImpl(),
                getSoundsDestinationDir(),
                new SoundSettingsImpl(),
                BuildConfig.APPLICATION_ID
        );
    }

    private static File getSoundsDestinationDir() {
        // When FileUtils reports no external notifications directory, null is returned and passed
        // to SoundManagerImpl as the destination.
        java.io.File externalNotifications = FileUtils.getExternalStorageNotificationsDir();
        if (externalNotifications == null) {
            return null;
        }
        // The directory goes through makeDirRXForAll on every create call, before it is wrapped in
        // the library's File type.
        FileUtils.makeDirRXForAll(externalNotifications);
        return new FileImpl(externalNotifications);
    }

}
