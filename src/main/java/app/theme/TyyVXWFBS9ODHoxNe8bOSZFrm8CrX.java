package app.theme;

import java.util.concurrent.Executor;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.channels.ProduceKt;
import kotlinx.coroutines.channels.ProducerScope;

public final class TyyVXWFBS9ODHoxNe8bOSZFrm8CrX {
    /** awaitClose, with the continuation passed by hand. */
    public static Object vUWaINXKqL5we2kHH(ProducerScope scope, Function0 block, Continuation continuation) {
        return ProduceKt.awaitClose(scope, block, continuation);
    }

    /** asCoroutineDispatcher. */
    public static CoroutineDispatcher DCRgl0VUp468Jra7AaN4hQGpXmV(Executor executor) {
        return ExecutorsKt.from(executor);
    }
}
