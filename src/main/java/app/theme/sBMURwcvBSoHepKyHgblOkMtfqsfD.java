package app.theme;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class sBMURwcvBSoHepKyHgblOkMtfqsfD {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
