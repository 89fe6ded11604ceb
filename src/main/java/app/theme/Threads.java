package app.theme;

import android.os.Looper;

public final class Threads {
    /** The launch goes on only on the main thread. */
    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }
}
