/*
 * Compose body for one icon. invoke unboxes the Composer and the change flags and hands them to
 * renderContent. That method loads DrawableIds.sheetIcon through f_2.c, passes the result to
 * d0_2.a, and wraps the work in trace events keyed -1877202832.
 */
package app.dormelio;

import T.d0_2;

import M0.f_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.res2.DrawableIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class DormeLioLambda implements Function2 {

  public static final DormeLioLambda INSTANCE = new DormeLioLambda();

  public final void renderContent(Composer composer, int i) {
    // When the low two flag bits equal 2 and the composer permits skipping, the group is skipped
    // and nothing is emitted.
    if ((i & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
      return;
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(-1877202832, i, -1, "cz.garrimex.loterie.user.dormelio.ComposableSingletons$DormeLioBottomSheetKt.lambda-1.<anonymous> (DormeLioBottomSheet.kt:106)");
    }
    d0_2.a(f_2.c(DrawableIds.sheetIcon, composer, 0), null, null, 0L, composer, 48, 12);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    renderContent((Composer) p1, ((Number) p2).intValue());
    return Unit.INSTANCE;
  }
}
