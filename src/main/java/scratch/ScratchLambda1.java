/*
 * Supplies a Function2 whose content draws nothing itself. It calls $composer.z() when (3 &
 * $changed) == 2 and $composer.s() is true, and otherwise makes only the paired q_2 calls under
 * key -2089120167, the same key ScratchSingletons uses.
 */
package scratch;

import Y.n_2;
import Y.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ScratchLambda1 implements Function2 {
   public static final ScratchLambda1 instance = new ScratchLambda1();

   public final void content(n_2 $composer, int $changed) {
      if (((3 & $changed) != 2 || !$composer.s())) {
         if (q_2.H()) {
            q_2.Q(-2089120167, $changed, -1, "cz.garrimex.loterie.selbelor.flow.betresult.ui.ComposableSingletons$ScratchContainerKt.lambda-1.<anonymous> (ScratchContainer.kt:44)");
         }

         if (q_2.H()) {
            q_2.P();
         }
      } else {
         $composer.z();
      }

   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.content((n_2)composer, ((Number)changed).intValue());
      return Unit.a;
   }
}
