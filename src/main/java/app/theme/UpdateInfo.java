package app.theme;

/** A newer version of the app that the app store offers. */
public final class UpdateInfo {
    public final int versionCode;

    public UpdateInfo(int versionCode) {
        this.versionCode = versionCode;
    }
}
