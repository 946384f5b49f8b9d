/*
 * Holds two lambdas built once at class load by passing OnboardingHeaderComposable and
 * OnboardingPagerComposable to g0.c_2.b, each with a fixed integer key that also appears in that
 * composable's render.
 */
package app.onboarding;

import kotlin.jvm.functions.Function2;

public final class OnboardingComposables {

  public static final OnboardingComposables instance = new OnboardingComposables();

  private static Function2 headerContent = g0.c_2.b(-1992717217, false, OnboardingHeaderComposable.instance);

  private static Function2 bodyContent = g0.c_2.b(788112510, false, OnboardingPagerComposable.instance);

  public final Function2 getHeaderContent() {
    return headerContent;
  }
}
