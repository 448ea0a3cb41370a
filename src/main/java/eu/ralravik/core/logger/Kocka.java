/*
 * Creates a LogManager at the given level and passes it synchronously to the callback.
 */
package eu.ralravik.core.logger;

public class Kocka {

    public static void log(Level level, LogCallback callback) {
        callback.onEnabled(new LogManager(level));
    }

}
