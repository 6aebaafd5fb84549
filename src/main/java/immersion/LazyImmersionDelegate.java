/*
 * Runs lazy loading and status-bar setup for a fragment that implements ImmersionOwner, keyed to
 * the fragment's user-visible hint. Three flags record whether the view exists and whether the
 * before-view and after-view loads have run, so each load fires at most once per delegate. The
 * owning fragment forwards its lifecycle and visibility callbacks here, and the delegate calls
 * back into the owner. After detach, every method becomes a no-op through its null check on
 * fragment.
 */
package immersion;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class LazyImmersionDelegate {
    public boolean viewCreated;
    public boolean lazyBeforeLoaded;
    public boolean lazyAfterLoaded;
    public Fragment fragment;
    public ImmersionOwner owner;

    /**
     * The fragment is stored before the type check, so a fragment that does not implement
     * ImmersionOwner throws IllegalArgumentException here.
     */
    public LazyImmersionDelegate(Fragment fragment) {
        this.fragment = fragment;
        if (fragment instanceof ImmersionOwner) {
            this.owner = (ImmersionOwner) fragment;
        } else {
            throw new IllegalArgumentException("Fragment请实现ImmersionOwner接口");
        }
    }

    /**
     * Runs only if the fragment is already visible; otherwise the before-view load waits for
     * onVisibilityChanged.
     */
    public void lazyLoadBeforeView(@Nullable Bundle savedInstanceState) {
        if (fragment != null && fragment.getUserVisibleHint() && !lazyBeforeLoaded) {
            owner.onLazyBeforeView();
            lazyBeforeLoaded = true;
        }
    }

    public void onViewCreated(@Nullable Bundle savedInstanceState) {
        // Set first, so a later onVisibilityChanged can run the after-view work that this call
        // skipped while the fragment was hidden.
        viewCreated = true;
        if (fragment != null && fragment.getUserVisibleHint()) {
            if (owner.immersionBarEnabled()) {
                owner.initImmersionBar();
            }
            if (!lazyAfterLoaded) {
                owner.onLazyAfterView();
                lazyAfterLoaded = true;
            }
        }
    }

    /**
     * Reapplies the bar after a configuration change and then reports the fragment visible again,
     * but only while its hint is true.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        if (fragment != null && fragment.getUserVisibleHint()) {
            if (owner.immersionBarEnabled()) {
                owner.initImmersionBar();
            }
            owner.onVisible();
        }
    }

    public void setHidden(boolean hidden) {
        if (fragment != null) {
            // Inverts the flag, so hidden=true clears the visible hint; it does not call
            // onVisibilityChanged itself.
            fragment.setUserVisibleHint(!hidden);
        }
    }

    /**
     * 生命周期结束，应该设置为null
     */
    public void detach() {
        fragment = null;
        owner = null;
    }

    /**
     * Decides by the fragment's user-visible hint, not by the argument.
     */
    public void onVisibilityChanged(boolean visible) {
        if (fragment != null) {
            if (fragment.getUserVisibleHint()) {
                //加载准备之前的工作
                if (!lazyBeforeLoaded) {
                    owner.onLazyBeforeView();
                    lazyBeforeLoaded = true;
                }
                //视图已创建且可见
                if (viewCreated && fragment.getUserVisibleHint()) {
                    if (owner.immersionBarEnabled()) {
                        owner.initImmersionBar();
                    }
                    if (!lazyAfterLoaded) {
                        owner.onLazyAfterView();
                        lazyAfterLoaded = true;
                    }
                    owner.onVisible();
                }
            } else {
                //不可见
                if (viewCreated) {
                    owner.onInvisible();
                }
            }
        }
    }

    public void onResume() {
        if (null != fragment) {
            if (fragment.getUserVisibleHint()) {
                owner.onVisible();
            }
        }
    }

    /**
     * Unlike onResume, this reports invisible without checking the visible hint.
     */
    public void onPause() {
        if (null != fragment) {
            owner.onInvisible();
        }
    }
}
