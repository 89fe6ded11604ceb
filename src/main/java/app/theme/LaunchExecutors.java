package app.theme;

import java.util.concurrent.Executor;

/** The executors a launch may run work on. */
public final class LaunchExecutors {
    public final Executor background = new TaskExecutor();
}
