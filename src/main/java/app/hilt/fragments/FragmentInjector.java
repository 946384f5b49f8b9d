/*
 * Declares one callback that receives a DefaultMelveDorFragment for injection;
 * HiltFragment.injectOnce calls it.
 */
package app.hilt.fragments;

public interface FragmentInjector {
    void injectFragment(DefaultMelveDorFragment defaultMelveDorFragment);
}
