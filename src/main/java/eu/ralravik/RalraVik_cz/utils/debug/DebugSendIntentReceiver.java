/*
 * Dumps the device log to a file in the app's log directory and hands it to whatever app handles
 * an email send intent, along with a text dump of the injected push logger. Each broadcast
 * received triggers one dump and one send attempt, and an I/O failure along the way ends with a
 * toast instead of the send.
 */
package eu.ralravik.RalraVik_cz.utils.debug;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import eu.ralravik.RalraVik_cz.BuildConfig;
import eu.ralravik.RalraVik_cz.push.PushLoggerFactory;
import eu.ralravik.RalraVik_cz.utils.FileUtils;
import eu.ralravik.RalraVik_cz.utils.SharedToast;
import eu.ralravik.javalib.push.logger.PushLogger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

@AndroidEntryPoint(BroadcastReceiver.class)
public class DebugSendIntentReceiver extends Hilt_DebugSendIntentReceiver {

    private static final String EMAIL = "developer@mail.example";

    @Inject
    PushLogger pushLogger;

    private static final String TYPE_MESSAGE_EMAIL = "message/rfc822";

    /**
     * This is the body text of the email, and it uses pushLogger, which is only set once injection
     * has run in onReceive.
     */
    private String getContentText() {
        return "Push log: \n\n" + PushLoggerFactory.dump(pushLogger);
    }

    private void sendMail(Context context) {
        BufferedWriter out = null;
        BufferedReader in = null;
        try {
            File logDir = new File(FileUtils.getFilesRootDirectory() + "/log");
            logDir.mkdirs();
            // The file is named after the application id and opened without append, so each dump
            // replaces the previous one.
            File logcat = new File(logDir, BuildConfig.APPLICATION_ID + ".logcat");

            out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(logcat)));
            // The -d option makes logcat print its current buffer and exit, so the read loop below
            // ends at end of stream.
            Process process = Runtime.getRuntime().exec("logcat -v time -d");
            in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = in.readLine()) != null) {
                out.write(line);
                out.newLine();
            }
            // Closed here so all buffered lines are on disk before the mail app reads the file;
            // the second close in the finally block then has no effect.
            out.close();

            // A receiver's context is not an Activity, so starting an activity from it needs the
            // new-task flag added below.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{EMAIL});
            intent.setType(TYPE_MESSAGE_EMAIL);
            intent.putExtra(Intent.EXTRA_SUBJECT, "LOGCAT from " + BuildConfig.APPLICATION_ID);
            // The authority must match a FileProvider declared for this package, and that
            // provider's paths must cover the log directory.
            intent.putExtra(
                    Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", logcat)
            );

            // force to New task
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            intent.putExtra(Intent.EXTRA_TEXT, getContentText());
            context.startActivity(intent);
        } catch (IOException e) {
            SharedToast.showText("Error while saving debug!", Toast.LENGTH_LONG);
        } finally {
            try {
                if (in != null)
                    in.close();
                if (out != null)
                    out.close();
            } catch (IOException e) {
                // close failures are ignored
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The generated Hilt base performs field injection here, so this call must run before
        // sendMail touches pushLogger.
        super.onReceive(context, intent);
        sendMail(context);
    }

}
