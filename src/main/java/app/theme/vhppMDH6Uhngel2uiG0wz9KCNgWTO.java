package app.theme;

import kotlinx.coroutines.NonCancellable;

public final class vhppMDH6Uhngel2uiG0wz9KCNgWTO {
    public static final NonCancellable xHDGAjQxcLiXPJsq = NonCancellable.INSTANCE;
}
