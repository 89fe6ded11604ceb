/*
 * A tappable TextView for each active tip, which showActive adds to a container. showActive checks
 * each TipType in turn with a fresh TipManager. The update tip gets a UiActionCoroutine of kind 1
 * with an UpdateTipController, and the location tip one of kind 2 with a TipActionHandler. A tap
 * launches that coroutine. When it completes without error, the container is emptied and
 * showActive runs again, so the cards match TipManager's state after the action.
 */
package app.theme;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.TextView;
import dralalio.launcher.R;
import dralalio.launcher.services.AppStore;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/** A tip on the home screen; tapping it runs its action. */
public final class TipCard extends TextView {
    public final String source = "home";
    public final TipManager tipManager;
    public final TipType tipType;

    private TipCard(Activity activity, TipManager tipManager, TipType tipType, CharSequence text) {
        super(activity);
        this.tipManager = tipManager;
        this.tipType = tipType;
        setText(text);
        setPadding(32, 32, 32, 32);
        setBackgroundColor(0xFFE3ECFA);
    }

    public static void showActive(Activity activity, ViewGroup container, CoroutineScope scope) {
        TipManager manager = new TipManager(activity);
        int newest = AppStore.newestVersion;
        // The update tip shows only while it is not dismissed and the store's newest version, say
        // 120, is above the installed version code, say 118.
        if (manager.isActive(TipType.NEW_UPDATE_AVAILABLE) && newest > installedVersion(activity)) {
            TipCard card = new TipCard(activity, manager, TipType.NEW_UPDATE_AVAILABLE,
                    activity.getString(R.string.tip_update, newest));
            card.add(container, scope, new UiActionCoroutine(
                    new UpdateTipController(activity, manager), new UpdateInfo(newest), card, null, 1));
        }
        if (manager.isActive(TipType.LOCATION_PERMISSION)) {
            TipCard card = new TipCard(activity, manager, TipType.LOCATION_PERMISSION,
                    activity.getString(R.string.tip_location));
            card.add(container, scope, new UiActionCoroutine(
                    new TipActionHandler(new TipPrerequisiteImpl(activity)), card, card, null, 2));
        }
    }

    /** Adds the card; a tap runs the action, after which the container shows the tips still active. */
    private void add(ViewGroup container, CoroutineScope scope, UiActionCoroutine action) {
        setOnClickListener(v -> BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, action)
                .invokeOnCompletion(e -> {
                    if (e == null) {
                        container.removeAllViews();
                        // The redraw builds a new TipManager over the same preferences, so it sees
                        // any dismissal the action wrote.
                        showActive((Activity) getContext(), container, scope);
                    }
                    return Unit.INSTANCE;
                }));
        container.addView(this);
    }

    private static long installedVersion(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for the app's own package; a NameNotFoundException is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}
