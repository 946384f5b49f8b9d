package cz.garrimex.loterie.wincheck.ui;

/**
 * The entry point through which WincheckFragmentBase fills WincheckFragment's injected field.
 */
public interface WincheckFragmentInjector {
  void injectWincheckFragment(WincheckFragment fragment);
}
