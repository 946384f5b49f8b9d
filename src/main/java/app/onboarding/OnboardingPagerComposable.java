/*
 * Function object that assembles a fixed three-page onboarding list and renders it through
 * OnboardingScreenKt.OnboardingContent; invoke unboxes its two arguments and forwards them to
 * render.
 */
package app.onboarding;

import app.lottery.DrawableIds;

import Y.n_2;
import Y.q_2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

final class OnboardingPagerComposable implements Function2 {

  public static final OnboardingPagerComposable instance = new OnboardingPagerComposable();

  OnboardingPagerComposable() {}

  public final void render(n_2 $composer, int $changed) {
    // Skip when the parameters are unchanged and the composer allows skipping.
    if ((($changed & 3) != 2 || !$composer.s())) {
      // Q and P are both guarded by H(), keeping them paired around the body.
      if (q_2.H()) {
        q_2.Q(788112510, $changed, -1,
            "cz.garrimex.loterie.weltator.onboarding.ComposableSingletons$WeltaTorOnboardingDialogKt.lambda-2.<anonymous> (WeltaTorOnboardingDialog.kt:278)");
      }

      // Capacity 4 matches the loop count, so the list never grows; each entry wraps
      // DrawableIds.previewImage.
      ArrayList firstImages = new ArrayList(4);
      for (int index = 0; index < 4; index++) {
        firstImages.add(new OnboardingImage(DrawableIds.previewImage));
      }
      // Both how-to-play pages get the value 1, and each gets its own separate four-image list.
      OnboardingPage.OnboardingHowToPlay firstPage = new OnboardingPage.OnboardingHowToPlay(1, firstImages);
      ArrayList secondImages = new ArrayList(4);
      for (int index = 0; index < 4; index++) {
        secondImages.add(new OnboardingImage(DrawableIds.previewImage));
      }
      OnboardingPage.OnboardingHowToPlay secondPage = new OnboardingPage.OnboardingHowToPlay(1, secondImages);
      // Pages are passed in the order initial, first, second through CollectionsKt.q; the three
      // nulls and the constants 0 and 14 fill the remaining arguments.
      OnboardingScreenKt.OnboardingContent(
          CollectionsKt.q(new OnboardingPage[]{OnboardingPage.OnboardingInitialPage.INSTANCE, firstPage, secondPage}),
          null, null, null, $composer, 0, 14);
      if (q_2.H()) {
        q_2.P();
      }
    } else {
      // On this path no pages are built and only z() is called.
      $composer.z();
    }
  }

  @Override public Object invoke(Object composer, Object changed) {
    // The change flags arrive boxed, so they are unboxed through Number first.
    this.render((n_2) composer, ((Number) changed).intValue());

    return Unit.a;
  }
}
