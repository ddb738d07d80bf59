/*
 * Rounds a positive int up to a power of two: 16 stays 16, 17 becomes 32.
 */
package app.collect;

public final class PowerOfTwoUtil {
    public static int nextPowerOfTwo(int x) {
        return 1 << 32 - Integer.numberOfLeadingZeros(x - 1);
    }


}
