package app.theme;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

public final class DaPuhmqxyKrt8XNtmO4Y5Alhpm {
    /** withContext, with the continuation passed by hand. */
    public static Object UIdgpnUWUvoL0l5IO4ny(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }
}
