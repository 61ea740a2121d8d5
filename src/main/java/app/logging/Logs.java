package app.logging;

import log.Logger2;

import java.util.ArrayList;

public abstract class Logs {
    public static final Logger2 logger;
    /**
     * Volatile, so a replaced array is seen by every thread.
     */
    public volatile static Logger2[] sinks = new Logger2[0];

    public static final ArrayList entries = new ArrayList<>();

    static {
        logger = new Logger2(7);
    }

    /**
     * These wrappers call the static Logger2 methods directly. They do not use logger or sinks.
     */
    public static void debug(Object... entries) {
        Logger2.debug(entries);
    }

    public static void info(Object... entries) {
        Logger2.info(entries);
    }

    public static void warn(Object... entries) {
        Logger2.warn(entries);
    }

    public static void error(Object... entries) {
        Logger2.error(entries);
    }

    public static void verbose(Object... entries) {
        Logger2.verbose(entries);
    }
}
