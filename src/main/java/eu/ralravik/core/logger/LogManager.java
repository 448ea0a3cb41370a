/*
 * Writes messages to standard output prefixed by its level, as in "DEBUG: hello".
 */
package eu.ralravik.core.logger;

public class LogManager {

    private final Level level;

    LogManager(Level level) {
        this.level = level;
    }

    public void log(String message) {
        System.out.println(level + ": " + message);
    }

}
