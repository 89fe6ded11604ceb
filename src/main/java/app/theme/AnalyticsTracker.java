/*
 * Holds one shared Companion instance, which Analytics.logSimpleEvent takes as its tracker.
 */
package app.theme;

public final class AnalyticsTracker {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
