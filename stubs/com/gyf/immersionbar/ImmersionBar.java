// Stand-in for the ImmersionBar library (com.gyf.immersionbar): styles an activity's status and navigation bars through the Window API.
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public final class ImmersionBar {
    private final Activity activity;
    private boolean transparentStatusBar;
    private boolean darkStatusBarFont;
    private Boolean fitsSystemWindows;
    private boolean darkNavigationBarIcon;
    private Integer navigationBarColor;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** Transparent status bar, content drawn beneath it. */
    public ImmersionBar iiIIi丨11() {
        transparentStatusBar = true;
        return this;
    }

    /** Dark status bar icons and text. */
    public ImmersionBar 丨iI丨丨LLl(boolean dark) {
        darkStatusBarFont = dark;
        return this;
    }

    /** Whether the content view keeps clear of the system bars. */
    public ImmersionBar I丨iL(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    /** Dark navigation bar icons. */
    public ImmersionBar iI(boolean dark) {
        darkNavigationBarIcon = dark;
        return this;
    }

    /** Navigation bar colour (ARGB). */
    public ImmersionBar LI丨丨l丨l(int color) {
        navigationBarColor = color;
        return this;
    }

    /** Applies the settings to the activity's window. */
    public void lI丨II() {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (transparentStatusBar) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        if (darkStatusBarFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (darkNavigationBarIcon) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
        }
        decor.setSystemUiVisibility(flags);
        if (navigationBarColor != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.setNavigationBarColor(navigationBarColor);
        }
        if (fitsSystemWindows != null) {
            ViewGroup content = decor.findViewById(android.R.id.content);
            if (content != null && content.getChildCount() > 0) {
                content.getChildAt(0).setFitsSystemWindows(fitsSystemWindows);
            }
        }
    }
}
