/*
 * Singleton render function that draws nothing of its own. invoke casts its two arguments, calls
 * render and returns Unit.a.
 */
package app.renverio.web;

import Y.n_2;
import Y.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class Lambda1Composable implements Function2 {
   public static final Lambda1Composable INSTANCE = new Lambda1Composable();

   public final void render(n_2 composer, int changed) {
      // composer.z() runs only when changed & 3 equals 2 and composer.s() is true; for example,
      // changed 6 gives 6 & 3 = 2. Every other case runs the body.
      if ((changed & 3) != 2 || !composer.s()) {
         if (q_2.H()) {
            q_2.Q(-167734222, changed, -1, "cz.garrimex.loterie.casino.bridge.ui.ComposableSingletons$RenveRioWebFragmentKt.lambda-1.<anonymous> (RenveRioWebFragment.kt:58)");
         }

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
