package app.theme;

import android.content.Context;

/** What a launch starts from: the context, the tapped entry and the executors. */
public final class AppLaunchRequest {
    public final Context context;
    public final AppEntry entry;
    public final LaunchExecutors executors;

    public AppLaunchRequest(Context context, AppEntry entry, LaunchExecutors executors) {
        this.context = context;
        this.entry = entry;
        this.executors = executors;
    }
}
