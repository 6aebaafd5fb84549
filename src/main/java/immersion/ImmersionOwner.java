package immersion;

/**
 * Implemented by a fragment that LazyImmersionDelegate drives: the bar setup of
 * SimpleImmersionOwner plus the lazy-load and visibility callbacks.
 */
public interface ImmersionOwner extends SimpleImmersionOwner {
    void onLazyBeforeView();

    void onLazyAfterView();

    void onVisible();

    void onInvisible();
}
