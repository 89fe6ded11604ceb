/*
 * Wraps an activity to check whether coarse location is granted. isSatisfied queries the current
 * grant on each call and never asks the user.
 */
package app.theme;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

/** A runtime permission that a tip asks for. */
public final class TipPrerequisiteImpl {
    static final String PERMISSION = Manifest.permission.ACCESS_COARSE_LOCATION;
    final Activity activity;

    public TipPrerequisiteImpl(Activity activity) {
        this.activity = activity;
    }

    public boolean isSatisfied() {
        return activity.checkSelfPermission(PERMISSION) == PackageManager.PERMISSION_GRANTED;
    }
}
