package app.theme;

import java.util.Comparator;

/**
 * Base of the app's comparators. The int is not used.
 */
public abstract class ComparatorBase implements Comparator<Object> {
    public ComparatorBase(int tag) {}
}
