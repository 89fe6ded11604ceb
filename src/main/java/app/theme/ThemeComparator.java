package app.theme;

/**
 * Orders themes by their natural order.
 */
public final class ThemeComparator extends ComparatorBase {
    public ThemeComparator(int tag) {
        super(tag);
    }

    @Override
    public final int compare(Object a, Object b) {
        return ((Comparable) a).compareTo(b);
    }
}
