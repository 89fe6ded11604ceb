package app.theme;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Base of the app's comparators. The int is not used.
 */
public abstract class ComparatorBase implements Comparator<Object>, Serializable {
    public ComparatorBase(int tag) {}
}
