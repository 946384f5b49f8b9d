/*
 * Component contract that ButtonStateFragmentBase casts to when injecting a MiniRentaFragment.
 */
package animation;

public interface DefaultButtonInjector {
    void inject(MiniRentaFragment miniRentaFragment);
}
