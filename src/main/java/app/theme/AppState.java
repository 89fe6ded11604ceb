/*
 * Holds app-wide state in one shared instance: a wallpaper-changed flag flow that starts false.
 */
package app.theme;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** State shared by the app's screens. */
public final class AppState {
    public static final AppState INSTANCE = new AppState();

    public final MutableStateFlow<Boolean> wallpaperChanged = StateFlowKt.MutableStateFlow(false);
}
