package app.theme;

/**
 * Gives the key that a KeyedComparator compares in place of the element.
 */
public interface KeyExtractor {
    Object apply(Object element);
}
