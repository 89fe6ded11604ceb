package app.theme;

import kotlin.Unit;

public final class h2euHBIpojr0V {
    public static final Unit HYSE5BPWNqECzPKggx = Unit.INSTANCE;
}
