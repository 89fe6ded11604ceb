/*
 * Builds an exception naming the next element; this advances the iterator.
 */
package app.theme;

import java.util.Iterator;

public final class IteratorFailures {
	public static IllegalStateException unexpectedElement(Iterator<?> iterator) {
		return new IllegalStateException("unexpected element " + iterator.next());
	}
}
