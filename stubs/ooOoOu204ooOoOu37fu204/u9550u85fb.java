// Stand-in for the MPAndroidChart bar-chart library: its integer helpers.
package ooOoOu204ooOoOu37fu204;

public final class u9550u85fb {
    private u9550u85fb() {
    }

    /** The smaller of a and b. */
    public static int I丨L(int a, int b) {
        return Math.min(a, b);
    }
}
