/*
 * Joins the given entries with single spaces, using each entry's string form, and prints the
 * result under the tag "Logs". The log level is set by which static method is called.
 */
package log;

import android.util.Log;

/** Writes its entries, joined by spaces, to android.util.Log at the level of the call. */
public final class Logger {
    public final int mode;

    public Logger(int mode) {
        this.mode = mode;
    }

    public static void debug(Object... entries) {
        write(Log.DEBUG, entries);
    }

    public static void info(Object... entries) {
        write(Log.INFO, entries);
    }

    public static void warn(Object... entries) {
        write(Log.WARN, entries);
    }

    public static void error(Object... entries) {
        write(Log.ERROR, entries);
    }

    public static void verbose(Object... entries) {
        write(Log.VERBOSE, entries);
    }

    private static void write(int level, Object[] entries) {
        StringBuilder message = new StringBuilder();
        for (Object entry : entries) {
            // A space goes before every entry except the first, so ("v", 1) prints "v 1" and no
            // arguments print an empty message.
            if (message.length() > 0) message.append(' ');
            message.append(entry);
        }
        Log.println(level, "Logs", message.toString());
    }
}
