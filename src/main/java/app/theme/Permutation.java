/*
 * Represents a permutation of 0..n-1 as a position-to-value array with its inverse, and grows it
 * by inserting new values at random gaps while keeping the old values' relative order.
 */
package app.theme;

import java.util.Arrays;
import java.util.Random;

public final class Permutation {

    public final    int[]  order;
    public final    Random random;
    public final    int[]  inverse;

    public Permutation() {this(new Random());}

    // Builds a larger permutation: inserts len new elements, in random order, at random places among the existing ones.
    public final Permutation expand(int len)
    {
        var   sub = new int[len];
        var   pos = new int[len];
        
        for (int i = 0; i < len; i++)
        {
            // Gap index in 0..length inclusive; repeats are allowed, so several new elements can
            // share one gap.
            sub[i] = this.random.nextInt(this.order.length+1);
            // inside-out shuffle of 0..len-1
            int j = this.random.nextInt(i+1);
            pos[i] = pos[j];
            pos[j] = i;
        }
        // Sorted gaps let the merge below place insertions in one left-to-right pass.
        Arrays.sort(sub);

        var   order = new int[this.order.length+len];
        int   ins = 0;
        int[] src = this.order; 
        int   taken = 0;
        for (int i = 0; i < order.length; i++)
        {
            // ins does not advance when a new element is placed, so equal gaps insert back to
            // back; e.g. order [0], len 1, sub [0] gives [0,1].
            if (taken < len && ins == sub[taken]) 
            { 
                order[i] = pos[taken];
                taken++;
            }
            else
            {
                order[i] = src[ins];
                // Old values move up by len so the new elements own 0..len-1.
                if (order[i]>=0) order[i]+=len;
                ins++;
            }
        }

        // The child Random is seeded from this one, so a given parent state always yields the same
        // child.
        return new Permutation(order, new Random(this.random.nextLong()));
    }

    public Permutation(int[] order, Random random)
    {
        this.order = order;
        this.random = random;
        this.inverse = new int[order.length];
        for (int i = 0; i < order.length; i++)
        {
            // order must hold each of 0..n-1 once; an out-of-range value throws, and duplicates
            // leave some inverse entries at 0.
            this.inverse[order[i]] = i;
        }
    }

    public Permutation(Random random) {this(new int[0], random);}

}
