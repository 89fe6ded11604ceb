/*
 * Plain JUnit checks of two helpers: KeyedComparator ordering Quads by their second component, and
 * Permutation.expand building valid permutations with matching inverses.
 */
package app.theme;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;
import org.junit.Test;

public class SmallCallsTest {
    @Test
    public void keyedComparatorSortsByKeys() {
        var list = new ArrayList<>(Arrays.asList(
                new Quad<>("b", 2, null, null), new Quad<>("c", 1, null, null), new Quad<>("a", 3, null, null)));
        // The keys are 2, 1 and 3, and the assertion expects ascending order, 1, 2, 3, which reads
        // "cba".
        list.sort(new KeyedComparator(q -> ((Quad<?, ?, ?, ?>) q).second, new ThemeComparator(15)));
        assertEquals("cba", list.get(0).first + list.get(1).first + list.get(2).first);
    }

    @Test
    public void expandGivesPermutationWithInverse() {
        var p = new Permutation(new Random(7)).expand(6);
        assertPermutation(p, 6);
        var q = p.expand(4);
        assertPermutation(q, 10);
        // Equal seeds must give equal orders, so expand depends only on the Random's sequence.
        assertArrayEquals(q.order, new Permutation(new Random(7)).expand(6).expand(4).order);
        // Keeping the values 4 and up and subtracting 4 must give back p's order, so in q the
        // first six elements take the values 4 to 9 in their old relative order.
        assertArrayEquals(p.order, Arrays.stream(q.order).filter(i -> i >= 4).map(i -> i - 4).toArray());
    }

    private static void assertPermutation(Permutation p, int n) {
        int[] sorted = p.order.clone();
        Arrays.sort(sorted);
        for (int i = 0; i < n; i++) {
            assertEquals(i, sorted[i]);
            // inverse must undo order: for each i, inverse[order[i]] equals i.
            assertEquals(i, p.inverse[p.order[i]]);
        }
        assertEquals(n, p.order.length);
    }
}
