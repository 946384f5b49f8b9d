package cz.garrimex.loterie.user.onboarding;

/**
 * Implemented by the fragment component that OnboardingLoginFragmentBase casts before injecting.
 */
public interface OnboardingLoginFragmentInjector {

    void injectOnboardingLoginFragment(OnboardingLoginFragment onboardingLoginFragment);
}
