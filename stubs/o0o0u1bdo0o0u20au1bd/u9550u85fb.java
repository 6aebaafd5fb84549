// Stand-in for the MPAndroidChart bar-chart library: its utilities (Utils).
package o0o0u1bdo0o0u20au1bd;

import android.content.res.Resources;

public final class u9550u85fb {
    private u9550u85fb() {
    }

    /** dp to pixels on this screen. */
    public static float Ilil(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
