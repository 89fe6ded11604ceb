package app.theme;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The launchable apps from PackageManager. As a receiver of package changes it reloads the entries
 * of the changed package into their observers; an entry that requires preload (its app is stopped)
 * is reloaded the same way before its launch.
 */
public final class AppEntryRepository extends BroadcastReceiver implements LaunchCallbacks {
    private final Context context;
    private final Map<ComponentName, MutableStateFlow<Object>> entries = new ConcurrentHashMap<>();

    public AppEntryRepository(Context context) {
        this.context = context;
    }

    /** The launchable activities of a package, or of all packages for null. */
    public List<AppEntry> load(String packageName) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
        List<AppEntry> list = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            ActivityInfo activity = info.activityInfo;
            list.add(new AppEntry(new ComponentName(activity.packageName, activity.name), info.loadLabel(pm),
                    (activity.applicationInfo.flags & ApplicationInfo.FLAG_STOPPED) != 0));
        }
        return list;
    }

    /** The updates of one entry, its current state first. */
    public Flow<Object> observe(AppEntry entry) {
        return entries.computeIfAbsent(entry.component, component -> StateFlowKt.MutableStateFlow(entry));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        reload(intent.getData().getSchemeSpecificPart());
    }

    @Override
    public void prepare(Context context, AppEntry entry) {
        reload(entry.component.getPackageName());
    }

    private void reload(String packageName) {
        for (AppEntry entry : load(packageName)) {
            MutableStateFlow<Object> updates = entries.get(entry.component);
            if (updates != null) {
                updates.setValue(entry);
            }
        }
    }

}
