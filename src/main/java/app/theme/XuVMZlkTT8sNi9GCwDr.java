package app.theme;

/** A boolean holder, like kotlin's Ref.BooleanRef. */
public final class XuVMZlkTT8sNi9GCwDr {
    public boolean kETLSSEyPgSHwyoqRPgqOwVR;
}
