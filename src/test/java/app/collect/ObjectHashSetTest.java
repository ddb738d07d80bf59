/*
 * Checks ObjectHashSet through toArray, which exposes its whole slot table, empty null slots
 * included. The tests cover capacity rounding, add and remove results, rejection of null, doubling
 * at the load threshold, and how removal repairs a linear probe chain that wraps past the table
 * end.
 */
package app.collect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class ObjectHashSetTest {

    /**
     * Collects the non-null slots, so comparisons ignore where items sit and how many slots are
     * empty.
     */
    private static Set<Object> contents(ObjectHashSet<?> set) {
        Set<Object> items = new HashSet<>();
        for (Object item : set.toArray()) {
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }

    @Test
    public void addsOnceRemovesAndListsItems() {
        ObjectHashSet<String> set = new ObjectHashSet<>(20, 0.75f);
        // A requested capacity of 20 rounds up to the next power of two, 32.
        assertEquals(32, set.toArray().length);
        assertTrue(set.add("a"));
        assertTrue(set.add("b"));
        assertFalse(set.add("a"));
        assertTrue(set.remove("a"));
        assertFalse(set.remove("a"));
        assertEquals(Collections.<Object>singleton("b"), contents(set));
    }

    @Test(expected = NullPointerException.class)
    public void nullItemThrows() {
        new ObjectHashSet<String>().add(null);
    }

    @Test
    public void doublesWhenTheTwelfthItemGoesInAndKeepsAll() {
        ObjectHashSet<Integer> set = new ObjectHashSet<>();
        Set<Object> expected = new HashSet<>();
        // The default 16 slots at load factor 0.75 give a threshold of 12: eleven items leave the
        // table at 16, and the twelfth doubles it to 32.
        for (int i = 0; i < 11; i++) {
            set.add(i);
            expected.add(i);
        }
        assertEquals(16, set.toArray().length);
        set.add(11);
        expected.add(11);
        assertEquals(32, set.toArray().length);
        assertEquals(expected, contents(set));
    }

    /** Three items with home slot 15 of 16 fill 15, 0 and 1; removing the first moves the others back. */
    @Test
    public void removalClosesTheGapInAWrappingProbeChain() {
        Integer[] chain = new Integer[3];
        // Searches upward for the first three integers whose spread hash masks to 15, the last
        // slot of a 16-slot table.
        for (int i = 0, n = 0; n < 3; i++) {
            if ((ObjectHashSet.spreadHash(i) & 15) == 15) {
                chain[n++] = i;
            }
        }
        ObjectHashSet<Integer> set = new ObjectHashSet<>();
        for (Integer item : chain) {
            set.add(item);
        }
        // Before this removal the chain sits in slots 15, 0 and 1. Removing its head shifts
        // chain[1] back to 15 and chain[2] back to 0, and slot 1 becomes empty.
        assertTrue(set.remove(chain[0]));
        Object[] table = set.toArray();
        assertArrayEquals(new Object[]{chain[2], null}, new Object[]{table[0], table[1]});
        assertEquals(chain[1], table[15]);
        // add returning false shows chain[1] is still found from its home slot after the shift.
        assertFalse(set.add(chain[1]));
        // Removing the last item of the wrapped chain empties slot 0 as well.
        assertTrue(set.remove(chain[2]));
        assertNull(set.toArray()[0]);
    }
}
