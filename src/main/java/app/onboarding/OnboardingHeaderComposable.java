/*
 * Function object for the onboarding header: invoke unboxes the composer and change flags and
 * forwards to render, which loads one drawable and one string by resource id and passes both, with
 * fixed defaults, to d0_2.a.
 */
package app.onboarding;

import app.lottery.DrawableIds;
import app.lottery.StringIds;

import M0.f_2;
import M0.k_2;

import T.d0_2;

import Y.n_2;
import Y.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class OnboardingHeaderComposable implements Function2 {

  public static final OnboardingHeaderComposable instance = new OnboardingHeaderComposable();

  OnboardingHeaderComposable() {}

  public final void render(n_2 $composer, int $changed) {
    // Skip when the parameters are unchanged and the composer allows skipping.
    if ((($changed & 3) != 2 || !$composer.s())) {
      // Q and P are both guarded by H(), so they are always called as a pair around the body.
      if (q_2.H()) {
        q_2.Q(-1992717217, $changed, -1,
            "cz.garrimex.loterie.weltator.onboarding.ComposableSingletons$WeltaTorOnboardingDialogKt.lambda-1.<anonymous> (WeltaTorOnboardingDialog.kt:142)");
      }

      d0_2.a(f_2.c(DrawableIds.drawableLl, $composer, 0), k_2.d(StringIds.stringLd, $composer, 0), null, 0L, $composer, 0, 12);
      if (q_2.H()) {
        q_2.P();
      }
    } else {
      // Reached only when the low two bits of $changed equal 2 and s() returns true.
      $composer.z();
    }
  }

  @Override public Object invoke(Object composer, Object changed) {
    // The second argument arrives boxed, so it is unboxed through Number before render.
    this.render((n_2) composer, ((Number) changed).intValue());

    return Unit.a;
  }
}
