/*
 * Callbacks SimpleImmersionDelegate uses to set up the status bar.
 */
package immersion;

public interface SimpleImmersionOwner {
    void initImmersionBar();
    boolean immersionBarEnabled();
}
