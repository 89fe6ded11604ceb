package dralalio.launcher.util.exception;

/** A failed job of the app: code 17 is the account-merge case, 1 an app that cannot be started. */
public class PvException extends RuntimeException {
    public final int code;
    public final String origin;

    public PvException(int code, String origin, Throwable cause) {
        super(origin + " failed with code " + code, cause);
        this.code = code;
        this.origin = origin;
    }
}
