package dralalio.launcher.services;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Stand-in for the app store: the newest version of this app there, and its page. */
public final class AppStore {
    /** The newest version code in the store: none (0) unless a test sets it. */
    public static int newestVersion;

    /** Opens this app's store page; throws ActivityNotFoundException where no store is installed. */
    public static void openPage(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
