// Stand-in for the MPAndroidChart bar-chart library: a two-colour bar gradient (GradientColor).
package o0OoOu1bao0OoOu1015u1ba;

public class u808cu7ded {
    private final int startColor;
    private final int endColor;

    public u808cu7ded(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    /** Colour at the bar's bottom. */
    public int ILil() {
        return startColor;
    }

    /** Colour at the bar's top. */
    public int IL1Iii() {
        return endColor;
    }
}
