/*
 * Toggles a shared debug-mode flag in response to a per-application broadcast, and only turns it
 * on when a separate companion package is installed and the broadcast carries a true extra.
 * register builds a fresh receiver and subscribes it at runtime. onReceive checks for the package,
 * logs the outcome and writes the flag into the DebugModeHolder singleton.
 */
package eu.ralravik.RalraVik_cz.utils.debug.mode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import eu.ralravik.RalraVik_cz.BuildConfig;
import eu.ralravik.core.logger.Kocka;
import eu.ralravik.core.logger.Level;
import eu.ralravik.core.logger.LogCallback;
import eu.ralravik.core.logger.LogManager;

public class DebugModeBroadcastReceiver extends BroadcastReceiver {

    public static final String DEBUG_APP_PACKAGE = "eu.ralravik.lsdebugapp";
    public static final String INTENT_DEBUG_MODE_ENABLED = "INTENT_DEBUG_MODE_ENABLED";

    /**
     * This is only a presence check: getPackageInfo throws NameNotFoundException when the package
     * is absent, and a null manager also counts as absent.
     */
    private boolean isDebugAppInstalled(final PackageManager packageManager) {
        if (packageManager == null) {
            return false;
        }
        try {
            packageManager.getPackageInfo(DEBUG_APP_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Each call registers another new instance, so calling it twice delivers each broadcast to two
     * receivers.
     */
    public static void register(final Context context) {
        final DebugModeBroadcastReceiver receiver = new DebugModeBroadcastReceiver();
        // The action is per application, here
        // "eu.ralravik.lsdebugap.debug.mode.eu.ralravik.FlashResultats_fr", so each build reacts
        // only to its own toggle.
        String action = "eu.ralravik.lsdebugap.debug.mode." + BuildConfig.APPLICATION_ID;
        context.registerReceiver(receiver, new IntentFilter(action));
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final PackageManager packageManager = context.getPackageManager();
        // A broadcast that lacks the extra, or arrives while the companion package is missing,
        // falls to the else branch and disables debug mode rather than leaving it unchanged.
        if (isDebugAppInstalled(packageManager) && intent.getBooleanExtra(INTENT_DEBUG_MODE_ENABLED, false)) {
            Kocka.log(Level.DEBUG, new LogCallback() {
                @Override
                public void onEnabled(LogManager logger) {
                    logger.log("Debug mode enabled");
                }
            });
            DebugModeHolder.getInstance().setEnabled(true);
        } else {
            Kocka.log(Level.DEBUG, new LogCallback() {
                @Override
                public void onEnabled(LogManager logger) {
                    logger.log("Debug mode disabled");
                }
            });
            DebugModeHolder.getInstance().setEnabled(false);
        }
    }

}
