/*
 * Static pass-throughs that set and read whether an AbsListView's selected child view is enabled.
 */
package app.theme;

import android.widget.AbsListView;

public abstract class AbsListViewHelper {
    public static void setSelectedChildEnabled(AbsListView listView, boolean value) {
        listView.setSelectedChildViewEnabled(value);
    }

    public static boolean isSelectedChildEnabled(AbsListView listView) {
        return listView.isSelectedChildViewEnabled();
    }
}
