/*
 * Returns the first n values of the fixed sequence 1 to 4; n above 4 or below 0 throws.
 */
package app.gate;

public final class IntArrays {

    public static final int[] SEQUENCE = {1, 2, 3, 4};

    public static int[] copyPrefix(int n) {
        int[] out = new int[n];
        System.arraycopy(SEQUENCE, 0, out, 0, n);
        return out;
    }
}
