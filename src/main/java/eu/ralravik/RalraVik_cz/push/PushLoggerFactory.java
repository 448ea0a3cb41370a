/*
 * Turns a PushLogger's entries into one block of text.
 */
package eu.ralravik.RalraVik_cz.push;

import eu.ralravik.javalib.push.logger.PushLogger;

public class PushLoggerFactory {

    /**
     * Each entry ends with a newline, so entries a and b give "a\nb\n", and an empty log gives an
     * empty string.
     */
    public static String dump(PushLogger pushLogger) {
        StringBuilder text = new StringBuilder();
        for (String entry : pushLogger.getEntries()) {
            text.append(entry).append('\n');
        }
        return text.toString();
    }

}
