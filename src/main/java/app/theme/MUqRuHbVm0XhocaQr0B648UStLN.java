package app.theme;

import kotlin.jvm.functions.Function2;

/** A two-argument function whose invoke is heVZuoO1FC1TOB5A. */
public interface MUqRuHbVm0XhocaQr0B648UStLN extends Function2<Object, Object, Object> {
    Object heVZuoO1FC1TOB5A(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return heVZuoO1FC1TOB5A(p1, p2);
    }
}
