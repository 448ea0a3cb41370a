/*
 * Callback that Kocka.log invokes once with a ready LogManager.
 */
package eu.ralravik.core.logger;

public interface LogCallback {

    void onEnabled(LogManager logger);

}
