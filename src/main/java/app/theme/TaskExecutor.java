package app.theme;

import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;

/** Runs tasks on the shared background pool. */
public final class TaskExecutor implements Executor {
    @Override
    public void execute(Runnable task) {
        ForkJoinPool.commonPool().execute(task);
    }
}
