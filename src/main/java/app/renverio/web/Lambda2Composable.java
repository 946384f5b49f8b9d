/*
 * Singleton render function. Unless changed & 3 equals 2 and composer.s() is true, it passes the
 * values from M0.f_2.c for DrawableIds.drawableRef4 and from k_2.d for StyleIds.styleRef3 to
 * d0_2.a. invoke unpacks the two arguments and returns Unit.a.
 */
package app.renverio.web;

import M0.k_2;

import T.d0_2;

import Y.n_2;
import Y.q_2;

import app.res2.DrawableIds;
import app.res2.StyleIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class Lambda2Composable implements Function2 {
   public static final Lambda2Composable INSTANCE = new Lambda2Composable();

   public final void render(n_2 composer, int changed) {
      if ((changed & 3) != 2 || !composer.s()) {
         if (q_2.H()) {
            // The key -206294700 matches the one WebFragmentComposables passes to c_2.b when
            // wrapping this instance.
            q_2.Q(-206294700, changed, -1, "cz.garrimex.loterie.casino.bridge.ui.ComposableSingletons$RenveRioWebFragmentKt.lambda-2.<anonymous> (RenveRioWebFragment.kt:61)");
         }

         d0_2.a(M0.f_2.c(DrawableIds.drawableRef4, composer, 0), k_2.d(StyleIds.styleRef3, composer, 0), null, 0L, composer, 0, 12);
         if (q_2.H()) {
            q_2.P();
         }

      } else {
         composer.z();
      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.render((n_2) composer, ((Number) changed).intValue());
      return Unit.a;
   }
}
