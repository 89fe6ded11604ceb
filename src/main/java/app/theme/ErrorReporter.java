/*
 * Logs a throwable with its stack at error level; a null message is logged as null.
 */
package app.theme;

import android.util.Log;

public final class ErrorReporter {
    public static void report(Throwable error) {
        Log.e("ErrorReporter", String.valueOf(error.getMessage()), error);
    }
}
