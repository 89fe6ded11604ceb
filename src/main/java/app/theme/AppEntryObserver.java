package app.theme;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import kotlinx.coroutines.Job;

/** An app row: shows the latest state of its entry, which its job observes. */
public final class AppEntryObserver extends TextView {
    public AppEntry entry;
    public Job job;

    public AppEntryObserver(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(AppEntry entry) {
        this.entry = entry;
        setText(entry.label);
    }
}
