/*
 * Shows a multi-choice dialog of wallpaper targets and resumes the given continuation with a
 * TargetSelection once the dialog is dismissed. OK only sets the shared confirmed flag. The
 * selection is built on dismissal, so Cancel or back also resume the continuation with whatever
 * boxes were checked, and the caller tells these cases apart through confirmed.
 */
package app.theme;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ListView;
import dralalio.launcher.R;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;

/** Asks for the wallpaper targets; OK sets confirmed. The answer is a TargetSelection. */
public final class TargetChoiceContent {
    private final Ref.BooleanRef confirmed;

    public TargetChoiceContent(int kind, Ref.BooleanRef confirmed) {
        this.confirmed = confirmed;
    }

    void show(Context context, Continuation<Object> answer) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.wallpaper_targets)
                .setMultiChoiceItems(R.array.wallpaper_targets, null, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> confirmed.element = true)
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener(dialog -> {
                    // No multi-choice listener tracks the checks, so they are read from the
                    // dialog's ListView at dismissal.
                    ListView list = ((AlertDialog) dialog).getListView();
                    List<WallpaperTarget> targets = new ArrayList<>();
                    // The items are in the order of HOME and LOCK.
                    for (int i = 0; i < 2; i++) {
                        if (list.isItemChecked(i)) {
                            // Index i selects the constant with ordinal i, so BOTH (ordinal 2) is
                            // never added here; checking both rows gives [HOME, LOCK].
                            targets.add(WallpaperTarget.values()[i]);
                        }
                    }
                    // Every way of closing the dialog reaches this line, so an empty list is sent
                    // when no row was checked.
                    answer.resumeWith(new TargetSelection(targets));
                })
                .show();
    }
}
