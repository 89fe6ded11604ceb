package app.theme;

import kotlin.ResultKt;

public final class XaxI30PeHR4y9pavku {
    /** Rethrows the failure that a raw result holds. */
    public static void wzL1f9bpGvIg(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
