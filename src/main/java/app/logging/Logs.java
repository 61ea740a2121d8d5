/*
 * A static logging front end holding a logger built with 7, a volatile sink array that starts
 * empty and a shared list.
 */
package app.logging;

import log.Logger;

import java.util.ArrayList;

public abstract class Logs {
    public static final Logger logger;
    /**
     * Because the field is volatile, other threads see a replaced array; the array starts with
     * zero sinks.
     */
    public volatile static Logger[] sinks = new Logger[0];

    public static final ArrayList entries = new ArrayList<>();

    static {
        logger = new Logger(7);
    }

    /**
     * These wrappers call the static Logger methods directly. They do not use logger or sinks.
     */
    public static void debug(Object... entries) {
        Logger.debug(entries);
    }

    public static void info(Object... entries) {
        Logger.info(entries);
    }

    public static void warn(Object... entries) {
        Logger.warn(entries);
    }

    public static void error(Object... entries) {
        Logger.error(entries);
    }

    public static void verbose(Object... entries) {
        Logger.verbose(entries);
    }
}
