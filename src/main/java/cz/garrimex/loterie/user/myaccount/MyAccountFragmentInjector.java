package cz.garrimex.loterie.user.myaccount;

/**
 * Implemented by the fragment component that MyAccountFragmentBase casts before injecting.
 */
public interface MyAccountFragmentInjector {

    void injectMyAccountFragment(MyAccountFragment myAccountFragment);
}
