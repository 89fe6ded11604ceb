/*
 * Keeps an ordered list of ChannelCallbacks. register appends, unregister removes one occurrence,
 * and dispatch hands each event to every listed callback in registration order.
 */
package app.theme;

import dralalio.launcher.ui.HomeActivity;
import java.util.ArrayList;
import java.util.List;

/** The callbacks that home presses go to. */
public final class CallbackRegistry {
    public final List<ChannelCallback> callbacks = new ArrayList<>();

    public void register(HomeActivity activity, RegistrationOptions options, ChannelCallback callback) {
        // The activity and options are not kept; a callback added twice gets each event twice.
        callbacks.add(callback);
    }

    public void unregister(ChannelCallback callback) {
        callbacks.remove(callback);
    }

    public void dispatch(Object event) {
        for (ChannelCallback callback : callbacks) {
            callback.onEvent(event);
        }
    }
}
