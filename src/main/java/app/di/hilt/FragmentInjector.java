/*
 * The generated component uses this contract to inject a SignPostFragment;
 * HiltFragmentBase.injectOnce calls it.
 */
package app.di.hilt;

public interface FragmentInjector {
    public void injectFragment(SignPostFragment fragment);
}
