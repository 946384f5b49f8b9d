/*
 * Component contract that LoadingFragmentBase casts to when injecting a QuickTipFragment.
 */
package animation;

public interface LoadingInjector {
    void inject(QuickTipFragment quickTipFragment);
}
