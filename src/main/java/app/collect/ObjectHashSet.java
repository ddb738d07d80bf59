/*
 * A set of non-null objects stored in one power-of-two array using open addressing with linear
 * probing. An item's home slot is spreadHash(hashCode) & mask. add, remove and resize all walk
 * forward from the home slot, wrapping through the mask, until they reach an empty slot or an
 * equal item. The fields size, mask, threshold and table are shared by every method. add doubles
 * the table through resize once size reaches threshold, and remove keeps probe chains unbroken by
 * shifting later entries back rather than leaving markers.
 */
package app.collect;

public final class ObjectHashSet<T> {
    /**
     * Count of non-null slots in table; resize depends on it matching exactly to know how many
     * entries to copy.
     */
    int size;

    final float loadFactor;

    /**
     * Equals table.length - 1, so & mask yields a valid index and makes pos + 1 wrap from the last
     * slot to 0.
     */
    int mask;

    /**
     * capacity * loadFactor truncated, e.g. 16 * 0.75 = 12; the add that brings size up to this
     * value triggers resize.
     */
    int threshold;

    T[] table;
    public ObjectHashSet()
    {
        this(16, 0.75f);
    }

    public boolean add(T item) {
        T[] table = this.table;
        int mask = this.mask;
        // item must not be null, since its hashCode is called; this is the slot where probing
        // starts.
        int pos = spreadHash(item.hashCode()) & mask;

        boolean result;
        T curr = table[pos];
        if (curr == null) {
            table[pos] = (item);
            // The item is stored before the check, so resize copies it as well.
            if (++this.size >= this.threshold) {
                this.resize();
            }
            result = true;
        } else if (curr.equals(item)) {
            result = false;
        } else {
            while(true) {
                pos = pos + 1 & mask;
                curr = table[pos];
                if (curr == null) {
                    table[pos] = (item);
                    if (++this.size >= this.threshold) {
                        this.resize();
                    }
                    break;
                }

                if (curr.equals(item)) {
                    result = false;
                    return result;
                }
            }

            result = true;
        }

        return result;
    }

    void resize() {
        T[] oldTable = this.table;
        int oldCapacity = oldTable.length;
        int newCapacity = oldCapacity << 1;
        int newMask = newCapacity - 1;
        Object[] newTable = new Object[newCapacity];

        // Counts down size entries while oldCapacity scans the old table from its top index
        // downward, skipping null slots; each entry found is placed in the doubled table by
        // probing again from its new home slot.
        for(int j = this.size; j-- != 0;) {
            --oldCapacity;

            while (oldTable[oldCapacity] == null) {
                --oldCapacity;
            }

            int pos = spreadHash(oldTable[oldCapacity].hashCode()) & newMask;
            if (newTable[pos] != null) {
                do {
                    pos = pos + 1 & newMask;
                } while (newTable[pos] != null);
            }

            newTable[pos] = oldTable[oldCapacity];
        }

        this.mask = newMask;
        // E.g. growing from 16 to 32 at load factor 0.75 raises threshold from 12 to 24.
        this.threshold = (int)((float)newCapacity * this.loadFactor);
        this.table = (T[]) newTable;
    }

    public Object[] toArray()  {
        // Returns the backing table itself: its length is the capacity, empty slots are null, and
        // each entry sits at its probed slot.
        return this.table;
    }

    public boolean remove(T k) {
        T[] table = this.table;
        int mask = this.mask;
        // Follows the same probe path as add, so a present item is always found before the first
        // empty slot after its home.
        int pos = spreadHash(k.hashCode()) & mask;

        boolean result;
        T curr = table[pos];
        if (curr == null) {
            result = false;
        } else if (curr.equals(k)) {
            result = this.shiftBackAfterRemove(pos, table, mask);
        } else {
            do {
                pos = pos + 1 & mask;
                curr = table[pos];
                if (curr == null) {
                    result = false;
                    return result;
                }
            } while(!curr.equals(k));

            result = this.shiftBackAfterRemove(pos, table, mask);
        }

        return result;
    }

    // Closes the gap left at rmIdx by moving later entries of the probe chain back
    boolean shiftBackAfterRemove(int rmIdx, T[] table, int mask) {
        // Always returns true; size drops first because the removed item is gone whatever gets
        // moved afterwards.
        --this.size;

        // last is the current gap; pos scans forward from it until an empty slot ends the chain,
        // and at that point the gap is cleared.
        int last = rmIdx;
        int pos = rmIdx;
        while (true) {
            int slot;
            T e;
            do {
                do {
                    while (true) {
                        pos = pos + 1 & mask;
                        e = table[pos];
                        if (e == null) {
                            table[last] = null;
                            return true;
                        }

                        // An entry may move back into the gap only if that does not place it
                        // before its home slot. Example with mask 7: after removing at slot 2, an
                        // entry at 3 with home 2 moves to 2 and the gap becomes 3. An entry at 4
                        // with home 4 stays put, and an empty slot 5 then clears slot 3.
                        slot = spreadHash(e.hashCode()) & mask;
                        if (last <= pos) {
                            break;
                        }

                        // pos has wrapped below last here, so the entry moves only when its home
                        // lies in (pos, last].
                        if (last >= slot && slot > pos) {
                            table[last] = e;
                            last = pos;
                            break;
                        }
                    }

                    if (pos <= last) {
                        break;
                    }
                } while(last < slot && slot <= pos);

                // Unwrapped case: the home is outside (last, pos], so the entry fills the gap and
                // its old slot becomes the new gap.
                table[last] = e;
                last = pos;
            } while(true);
        }
    }

    public ObjectHashSet(int expected, float loadFactor) {
        this.loadFactor = loadFactor;

        // Capacity is expected rounded up to a power of two, e.g. 10 becomes 16, with no extra
        // room added for the load factor.
        final int capacity = PowerOfTwoUtil.nextPowerOfTwo(expected);
        this.mask = capacity - 1;
        this.threshold = (int)((float)capacity * loadFactor);
        this.table = (T[]) new Object[capacity];
    }

    static int spreadHash(int h) {
        // Multiplies by a fixed odd constant and XORs the high 16 bits into the low ones, so that
        // masking to the low bits still depends on the whole hash code.
        return (h *= -1640531527) ^ h >>> 16;
    }
}
