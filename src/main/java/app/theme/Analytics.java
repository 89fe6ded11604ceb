/*
 * Writes analytics events to the Android log under the tag Analytics; logSimpleEvent ignores its
 * tracker argument.
 */
package app.theme;

import android.os.Bundle;
import android.util.Log;

public final class Analytics {
    public static void logSimpleEvent(AnalyticsTracker.Companion tracker, String name) {
        Log.i("Analytics", name);
    }

    public static void logEvent(String name, Bundle params) {
        Log.i("Analytics", name + " " + params);
    }
}
