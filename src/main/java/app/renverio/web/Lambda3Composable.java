/*
 * Singleton render function. Unless changed & 3 equals 2 and composer.s() is true, it passes the
 * values from M0.f_2.c for DrawableIds.drawableRef7 and from k_2.d for StyleIds.styleRef2 to
 * d0_2.a. invoke unpacks the two arguments.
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

import r0.A0_2;

final class Lambda3Composable implements Function2 {
   public static final Lambda3Composable INSTANCE = new Lambda3Composable();

   public final void render(n_2 composer, int changed) {
      if ((changed & 3) != 2 || !composer.s()) {
         if (q_2.H()) {
            q_2.Q(1977024771, changed, -1, "cz.garrimex.loterie.casino.bridge.ui.ComposableSingletons$RenveRioWebFragmentKt.lambda-3.<anonymous> (RenveRioWebFragment.kt:71)");
         }

         // Differs from the call in Lambda2Composable by passing A0_2.b.f() where that call passes
         // 0L, and 3072 and 4 where it passes 0 and 12.
         d0_2.a(M0.f_2.c(DrawableIds.drawableRef7, composer, 0), k_2.d(StyleIds.styleRef2, composer, 0), null, A0_2.b.f(), composer, 3072, 4);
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
