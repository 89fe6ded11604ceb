package app.theme;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class toedwm5KSWmUiodNz4kx {
    public static final CoroutineDispatcher Uv6iGhhffhuXfsjlLrq = Dispatchers.getDefault();
}
