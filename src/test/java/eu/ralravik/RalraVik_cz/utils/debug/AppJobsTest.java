/*
 * Robolectric tests for the app's debug jobs. They cover the debug-mode broadcast, whose outcome
 * follows whether the companion package is installed, and the mail that carries the device log and
 * push log. They also cover the toast shown when the log cannot be written, and the notifications
 * folder the sound manager opens up. Broadcasts go through the real application and the main
 * looper is drained, so receivers finish before any assertion. DebugModeHolder is one shared
 * instance, so each debug-mode test sets its starting value itself.
 */
package eu.ralravik.RalraVik_cz.utils.debug;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import eu.ralravik.RalraVik_cz.App;
import eu.ralravik.RalraVik_cz.BuildConfig;
import eu.ralravik.RalraVik_cz.utils.FileUtils;
import eu.ralravik.RalraVik_cz.utils.debug.mode.DebugModeBroadcastReceiver;
import eu.ralravik.RalraVik_cz.utils.debug.mode.DebugModeHolder;
import eu.ralravik.RalraVik_cz.utils.notification.sound.SoundManagerFactory;
import eu.ralravik.javalib.utils.notification.sound.SoundManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * An explicit component makes this broadcast reach DebugSendIntentReceiver alone, with no
     * action needed.
     */
    private final Intent mailRequest = new Intent().setComponent(new ComponentName(app, DebugSendIntentReceiver.class));

    /**
     * Swaps System.out for a buffer while the broadcast is delivered and returns what was printed,
     * which is how the tests read receiver messages.
     */
    private String send(Intent broadcast) {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        // Autoflush pushes each println into the buffer at once.
        System.setOut(new PrintStream(log, true));
        app.sendBroadcast(broadcast);
        // Idling the main looper is what runs the receivers; without it the buffer would still be
        // empty.
        shadowOf(Looper.getMainLooper()).idle();
        System.setOut(stdout);
        return log.toString();
    }

    private String sendDebugModeOn() {
        // The extra asks for debug mode on, yet the resulting state depends on whether the
        // companion package is installed, as the next two tests show.
        return send(new Intent("eu.ralravik.lsdebugap.debug.mode." + BuildConfig.APPLICATION_ID)
                .putExtra(DebugModeBroadcastReceiver.INTENT_DEBUG_MODE_ENABLED, true));
    }

    @Test
    public void appRegistersDebugModeThatTurnsOnWithCompanionApp() {
        assertTrue(app.getApplicationContext() instanceof App);
        // The broadcast action embeds the application ID, so the package name must match it.
        assertEquals(BuildConfig.APPLICATION_ID, app.getPackageName());
        PackageInfo companion = new PackageInfo();
        companion.packageName = DebugModeBroadcastReceiver.DEBUG_APP_PACKAGE;
        // Installing a package with the companion name in the shadow package manager is what lets
        // the request turn debug mode on.
        shadowOf(app.getPackageManager()).installPackage(companion);
        // Starting from false shows that the broadcast itself changed the flag.
        DebugModeHolder.getInstance().setEnabled(false);

        assertTrue(sendDebugModeOn().contains("Debug mode enabled"));
        assertTrue(DebugModeHolder.getInstance().isEnabled());
    }

    @Test
    public void debugModeTurnsOffWithoutCompanionApp() {
        // Starting from true with no companion installed, the same enabling request must switch
        // the flag off.
        DebugModeHolder.getInstance().setEnabled(true);

        assertTrue(sendDebugModeOn().contains("Debug mode disabled"));
        assertFalse(DebugModeHolder.getInstance().isEnabled());
    }

    @Test
    public void mailsDeviceLogFileAndPushLog() throws Exception {
        List<String> deviceLog = Arrays.asList("D/A: first", "I/B: second");
        // The LOGCAT_FILE environment variable must be set, or Paths.get receives null and throws;
        // these two lines are expected back verbatim.
        Files.write(Paths.get(System.getenv("LOGCAT_FILE")), deviceLog);
        // A receiver that has received once holds the app's one PushLogger.
        DebugSendIntentReceiver receiver = new DebugSendIntentReceiver();
        receiver.onReceive(app, mailRequest);
        receiver.pushLogger.log("registered");
        receiver.pushLogger.log("message received");

        // Second request, sent after the two push entries have been logged.
        send(mailRequest);

        // The expected copy sits at the files root, under log/, named after the application ID
        // with a .logcat suffix.
        File logcat = new File(FileUtils.getFilesRootDirectory(), "log/" + BuildConfig.APPLICATION_ID + ".logcat");
        assertEquals(deviceLog, Files.readAllLines(logcat.toPath()));
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // Masked check: NEW_TASK must be set because the mail starts from a non-activity context;
        // other flags may also be present.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, mail.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"developer@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("LOGCAT from " + BuildConfig.APPLICATION_ID, mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String stream = mail.getParcelableExtra(Intent.EXTRA_STREAM).toString();
        // The attachment is a content URI from the app's file provider, not a plain file path.
        assertTrue(stream.startsWith("content://" + BuildConfig.APPLICATION_ID + ".fileprovider/"));
        // The text is a "Push log: " header, a blank line, then each entry followed by a newline.
        assertEquals("Push log: \n\nregistered\nmessage received\n", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void mailShowsToastWhenLogFileCannotBeOpened() throws Exception {
        // A plain file named log where the log folder belongs makes saving the logcat copy fail.
        Files.createFile(Files.createDirectories(FileUtils.getFilesRootDirectory().toPath()).resolve("log"));

        send(mailRequest);

        // On failure no mail is started, and a toast reports the error instead.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("Error while saving debug!", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns the notifications folder's permissions after SoundManagerFactory.create runs under
     * the given storage state.
     */
    private String folderPermissionsAfterCreate(String storageState) throws Exception {
        // Robolectric makes the folder on lookup: the test closes it to others first.
        Path dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_NOTIFICATIONS).toPath();
        Files.setPosixFilePermissions(dir, PosixFilePermissions.fromString("rwx------"));
        // The two tests vary only this state.
        ShadowEnvironment.setExternalStorageState(storageState);
        assertTrue(SoundManagerFactory.create(app) instanceof SoundManagerImpl);
        return PosixFilePermissions.toString(Files.getPosixFilePermissions(dir));
    }

    @Test
    public void soundManagerOpensNotificationsFolderToAllOnMountedStorage() throws Exception {
        // Mounted storage turns rwx------ into rwxr-xr-x: read and execute are added for group and
        // others, but write is not.
        assertEquals("rwxr-xr-x", folderPermissionsAfterCreate(Environment.MEDIA_MOUNTED));
    }

    @Test
    public void soundManagerLeavesNotificationsFolderAloneOnUnmountedStorage() throws Exception {
        // Removed storage leaves the owner-only permissions set above unchanged.
        assertEquals("rwx------", folderPermissionsAfterCreate(Environment.MEDIA_REMOVED));
    }

}
