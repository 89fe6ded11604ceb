package app.theme;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

/** Completed when the wallpaper's download has finished. */
public final class ApplyState {
    public final CompletableJob done = JobKt.Job(null);
}
