// Stand-in for the picture picker's entry point: create(activity).openGallery(mimeType).
package oO0OOu1ceoO0OOu11au1ce;

import android.app.Activity;

public final class u7974u569au6a7au8c0bu80acu9b27u8218 {
    private final Activity activity;

    private u7974u569au6a7au8c0bu80acu9b27u8218(Activity activity) {
        this.activity = activity;
    }

    public static u7974u569au6a7au8c0bu80acu9b27u8218 IL1Iii(Activity activity) {
        return new u7974u569au6a7au8c0bu80acu9b27u8218(activity);
    }

    public SelectionModel I1I(int mimeType) {
        return new SelectionModel(activity, mimeType);
    }
}
