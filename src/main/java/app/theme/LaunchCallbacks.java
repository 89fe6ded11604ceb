package app.theme;

import android.content.Context;

/** Work an entry needs done before its app starts. */
public interface LaunchCallbacks {
    void prepare(Context context, AppEntry entry);
}
