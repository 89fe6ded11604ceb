package app.theme;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class lVyENZMEHa1KGrJZ {
    public static final CoroutineContext HYSE5BPWNqECzPKggx = EmptyCoroutineContext.INSTANCE;
}
