package app.theme;

import android.os.Looper;

public final class x6GE59vrWMkRXoDjSrp6p {
    /** The launch goes on only on the main thread. */
    public static void SClhEUyZerzhgcKtJ56g3wM8M2W() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }
}
