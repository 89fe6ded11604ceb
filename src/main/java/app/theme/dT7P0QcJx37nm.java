package app.theme;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.TimeoutKt;

public final class dT7P0QcJx37nm {
    /** withTimeout, with the continuation passed by hand. */
    public static Object nOhWxWXTXohWRhqLwFYv(long timeMillis, Function2 block, Continuation continuation) {
        return TimeoutKt.withTimeout(timeMillis, block, continuation);
    }
}
