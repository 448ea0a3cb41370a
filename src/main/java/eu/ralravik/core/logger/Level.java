/*
 * Log levels; DEBUG is the only one, and LogManager prints its name.
 */
package eu.ralravik.core.logger;

public enum Level {
    DEBUG
}
