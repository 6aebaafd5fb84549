// Stand-in for the picture picker's mime-type constants (only the image type is called).
package oO00ou1cfoO00ou4cau1cf;

public final class u705eu915eu8f00u653cu5d5eu6f01u7dacu8ff9 {
    public static final int IMAGE = 1;

    public static int I1I() {
        return IMAGE;
    }
}
