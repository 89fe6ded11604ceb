package app.theme;

import android.widget.AbsListView;

public abstract class AbsListViewHelper {
    /**
     * Static forwarders to the list view's own selected-child-enabled setter and getter.
     */
    public static void setSelectedChildEnabled(AbsListView $this$selectedChildEnabled, boolean value) {
        $this$selectedChildEnabled.setSelectedChildViewEnabled(value);
    }

    public static boolean isSelectedChildEnabled(AbsListView $this$selectedChildEnabled) {
        return $this$selectedChildEnabled.isSelectedChildViewEnabled();
    }
}
