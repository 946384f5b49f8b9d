/*
 * Declares the inject callback that HiltDialogFragment.injectOnce invokes with itself cast to
 * MelveDorFragment.
 */
package app.hilt.fragments;

public interface FragmentInjectorComponent {
  void inject(MelveDorFragment melveDorFragment);
}
