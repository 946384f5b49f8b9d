/*
 * Creates one Function2 when the class loads, by passing the key -2089120167 and
 * ScratchLambda1.instance to c_2.b.
 */
package scratch;

import g0.c_2;

import kotlin.jvm.functions.Function2;

public final class ScratchSingletons {
   public static final ScratchSingletons instance = new ScratchSingletons();
   private static Function2 lambda1 = c_2.b(-2089120167, false, ScratchLambda1.instance);

   public final Function2 getLambda1() {
      return lambda1;
   }
}
