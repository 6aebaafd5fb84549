/*
 * Reapplies the status bar for a fragment that implements SimpleImmersionOwner, with no lazy
 * loading. View creation, configuration changes and visibility changes all lead to
 * initImmersionBarIfNeeded. That method acts only once the view exists, the fragment is visible
 * and the owner enables the bar.
 */
package immersion;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class SimpleImmersionDelegate {
    public boolean viewCreated;
    public Fragment fragment;
    public SimpleImmersionOwner owner;

    public SimpleImmersionDelegate(Fragment fragment) {
        this.fragment = fragment;
        if (fragment instanceof SimpleImmersionOwner) {
            this.owner = (SimpleImmersionOwner) fragment;
        } else {
            throw new IllegalArgumentException("Fragment请实现SimpleImmersionOwner接口");
        }
    }

    public void detach() {
        this.fragment = null;
        this.owner = null;
    }

    public void onViewCreated(@Nullable Bundle savedInstanceState) {
        viewCreated = true;
        initImmersionBarIfNeeded();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        initImmersionBarIfNeeded();
    }

    /**
     * Every condition must hold: not detached, view created, visible hint true, and the owner
     * enabling the bar.
     */
    public final void initImmersionBarIfNeeded() {
        if (fragment != null && viewCreated && fragment.getUserVisibleHint()) {
            if (owner.immersionBarEnabled()) {
                owner.initImmersionBar();
            }
        }
    }

    /**
     * Despite its name, the argument means hidden, so true clears the visible hint.
     */
    public void setFragmentVisibility(boolean hidden) {
        if (fragment != null) {
            fragment.setUserVisibleHint(!hidden);
        }
    }

    public void onVisibilityChanged(boolean isVisibleToUser) {
        initImmersionBarIfNeeded();
    }
}
