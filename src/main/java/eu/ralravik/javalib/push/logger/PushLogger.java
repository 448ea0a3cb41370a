/*
 * Keeps push log entries in memory in arrival order; both methods lock the instance, and
 * getEntries returns a copy that later log calls never change.
 */
package eu.ralravik.javalib.push.logger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PushLogger {

    private final List<String> entries = new ArrayList<>();

    @Inject
    public PushLogger() {
    }

    public synchronized void log(String entry) {
        entries.add(entry);
    }

    public synchronized List<String> getEntries() {
        return new ArrayList<>(entries);
    }

}
