/*
 * A comparator that runs both operands through a key extractor and orders them by the wrapped
 * comparator's ordering of the resulting keys. Equality and hashing depend on both parts.
 */
package app.theme;

import java.io.Serializable;
import java.util.Arrays;

public final class KeyedComparator extends ComparatorBase implements Serializable {
    public final ComparatorBase comparator;
    public final KeyExtractor keyFunction;

    public KeyedComparator(KeyExtractor keyFunction, ComparatorBase comparator) {
        super(0);
        this.keyFunction = keyFunction;
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // The key function runs on each operand on every call, so a key function that costs much
        // is paid twice per comparison; e.g. with a length key, "ab" versus "c" compares 2 against
        // 1.
        return this.comparator.compare(this.keyFunction.apply(o1), this.keyFunction.apply(o2));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof KeyedComparator) {
            if (this.keyFunction.equals(((KeyedComparator) other).keyFunction) && this.comparator.equals(((KeyedComparator) other).comparator)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is order-sensitive over (keyFunction, comparator), matching the pairwise equals
        // check above.
        return Arrays.hashCode(new Object[]{this.keyFunction, this.comparator});
    }

    @Override
    public final String toString() {
        return this.comparator + ".onResultOf(" + this.keyFunction + ')';
    }
}
