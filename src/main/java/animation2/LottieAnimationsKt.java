/*
 * Provides two functions that each turn integer resource ids into compositions and pass one of
 * them, with a modifier, to e_2.a. entryAndLoopLottieAnimation shows the entry composition until
 * its progress equals 1.0, then shows the loop composition. Both follow the same steps: build a
 * $dirty bitmask from $changed and $default, skip the body when the mask and $composer.s() allow,
 * fill in a default modifier, and register a lambda that calls the same function again with the
 * same arguments.
 */
package animation2;

import D3.a_2;
import D3.e_2;
import D3.h_2;
import D3.k_2;
import D3.m_2;
import D3.o_2;

import Y.S0_2;
import Y.e1_2;
import Y.n_2;
import Y.q_2;

import k0.j_2;

import kotlin.Unit;

import z3.i_2;

public abstract class LottieAnimationsKt {
   /**
    * Each argument owns a slot in $dirty: entryRes uses mask 6 (value 4 or 2), loopRes uses mask
    * 48 (32 or 16), and modifier uses mask 384 (256 or 128); a set bit in $default marks an
    * omitted argument and fills its whole slot.
    */
   public static final void entryAndLoopLottieAnimation(final int entryRes, final int loopRes, j_2 modifier, n_2 $composer, final int $changed, final int $default) {
      int $dirty = $changed;
      $composer = $composer.p(-920331933);
      if ((1 & $default) != 0) {
         $dirty |= 6;
      } else if (($changed & 6) == 0) {
         $dirty |= $composer.h(entryRes) ? 4 : 2;
      }

      if ((2 & $default) != 0) {
         $dirty |= 48;
      } else if (($changed & 48) == 0) {
         $dirty |= $composer.h(loopRes) ? 32 : 16;
      }

      if ((4 & $default) != 0) {
         $dirty |= 384;
      } else if (($changed & 384) == 0) {
         $dirty |= $composer.S(modifier) ? 256 : 128;
      }

      // 147 keeps the value-1 bit and the low bit of each slot, so the result equals 146 only when
      // the slots reduce to 2, 16 and 128 and $changed has bit 1 clear; e.g. h false, h false and
      // S false give 2|16|128 = 146, and an omitted slot such as 6 also reduces to 2.
      if (($dirty & 147) == 146 && $composer.s()) {
         $composer.z();
      } else {
         // An omitted modifier becomes j_2.a_5, and restartModifier below captures this resolved
         // value.
         if ((4 & $default) != 0) {
            modifier = j_2.a_5;
         }

         // The q_2.Q call here and the q_2.P call at the end sit under the same q_2.H() check, so
         // they stay paired.
         if (q_2.H()) {
            q_2.Q(-920331933, $dirty, -1, "cz.garrimex.loterie.compose.lottie.EntryAndLoopLottieAnimation (LottieAnimations.kt:18)");
         }

         // All three lookups run on every pass, whichever branch renders, so the loop composition
         // is obtained even while the entry one is shown.
         final k_2 entryComposition$delegate = o_2.r(m_2.a_2.a(m_2.a_2.b(entryRes)), null, null, null, null, null, $composer, 0, 62);
         // Progress comes from the entry composition only; lambda$1 reads it to choose the branch
         // below.
         final h_2 progress$delegate = a_2.c(entryAndLoopLottieAnimation$lambda$0(entryComposition$delegate), false, false, false, null, 0.0F, 0, null, false, false, $composer, 0, 1022);
         k_2 loopComposition$delegate = o_2.r(m_2.a_2.a(m_2.a_2.b(loopRes)), null, null, null, null, null, $composer, 0, 62);
         // Once the entry animation has played to the end, the loop animation repeats indefinitely.
         if (entryAndLoopLottieAnimation$lambda$1(progress$delegate) == 1.0F) {
            // Each branch wraps its call in its own T key and a closing H, so the two calls sit
            // under different keys.
            $composer.T(365133907);
            // Passes Integer.MAX_VALUE where the entry branch passes 0 and ORs in 1572864; $dirty
            // >> 3 & 112 moves the modifier slot (256 or 128) down to 32 or 16, the slot of
            // e_2.a's second argument.
            e_2.a(entryAndLoopLottieAnimation$lambda$2(loopComposition$delegate), modifier, false, false, null, 0.0F, Integer.MAX_VALUE, false, false, false, false, null, false, false, null, null, null, false, false, null, false, null, $composer, $dirty >> 3 & 112 | 1572864, 0, 0, 4194236);
            $composer.H();
         } else {
            $composer.T(365311723);
            e_2.a(entryAndLoopLottieAnimation$lambda$0(entryComposition$delegate), modifier, false, false, null, 0.0F, 0, false, false, false, false, null, false, false, null, null, null, false, false, null, false, null, $composer, $dirty >> 3 & 112, 0, 0, 4194300);
            $composer.H();
         }

         if (q_2.H()) {
            q_2.P();
         }
      }

      // v() may return null; when it does not, the lambda given to a() calls this function again
      // with the original arguments and S0_2.a($changed | 1) as the changed flags.
      e1_2 $composer$iv = $composer.v();
      if (($composer$iv) != null) {
         // A copy is needed because a lambda may capture only effectively final locals, and
         // modifier is reassigned above.
         final j_2 restartModifier = modifier;
         $composer$iv.a(($compose, $force) -> entryAndLoopLottieAnimation$lambda$3(entryRes, loopRes, restartModifier, $changed, $default, $compose, (int) $force));
      }

   }

   /**
    * lambda$0 and lambda$2 read a delegate's value and cast it to i_2, while lambda$1 reads the
    * progress as a float.
    */
   private static final i_2 entryAndLoopLottieAnimation$lambda$0(k_2 $composition$delegate) {
      return (i_2)$composition$delegate.getValue_2();
   }

   private static final float entryAndLoopLottieAnimation$lambda$1(h_2 $progress$delegate) {
      return ((Number)$progress$delegate.getValue_2()).floatValue();
   }

   private static final i_2 entryAndLoopLottieAnimation$lambda$2(k_2 $composition$delegate) {
      return (i_2)$composition$delegate.getValue_2();
   }

   private static final Unit entryAndLoopLottieAnimation$lambda$3(int entryRes, int loopRes, j_2 modifier, int $changed, int $default, n_2 $composer, int $force) {
      entryAndLoopLottieAnimation(entryRes, loopRes, modifier, $composer, S0_2.a($changed | 1), $default);
      return Unit.a;
   }

   /**
    * Follows the same pattern with one resource: res uses mask 6 and modifier uses mask 48, so the
    * skip test is ($dirty & 19) == 18, e.g. 2|16 = 18.
    */
   public static final void simpleLottieAnimation(final int res, j_2 modifier, n_2 $composer, final int $changed, final int $default) {
      int $dirty = $changed;
      $composer = $composer.p(131583247);
      if ((1 & $default) != 0) {
         $dirty |= 6;
      } else if (($changed & 6) == 0) {
         $dirty |= $composer.h(res) ? 4 : 2;
      }

      if ((2 & $default) != 0) {
         $dirty |= 48;
      } else if (($changed & 48) == 0) {
         $dirty |= $composer.S(modifier) ? 32 : 16;
      }

      if (($dirty & 19) == 18 && $composer.s()) {
         $composer.z();
      } else {
         if ((2 & $default) != 0) {
            modifier = j_2.a_5;
         }

         if (q_2.H()) {
            q_2.Q(131583247, $dirty, -1, "cz.garrimex.loterie.compose.lottie.SimpleLottieAnimation (LottieAnimations.kt:12)");
         }

         k_2 composition$delegate = o_2.r(m_2.a_2.a(m_2.a_2.b(res)), null, null, null, null, null, $composer, 0, 62);
         // The modifier slot already sits at 32 or 16 here, so $dirty & 112 is passed without
         // shifting.
         e_2.a(simpleLottieAnimation$lambda$3(composition$delegate), modifier, false, false, null, 0.0F, 0, false, false, false, false, null, false, false, null, null, null, false, false, null, false, null, $composer, $dirty & 112, 0, 0, 4194300);
         if (q_2.H()) {
            q_2.P();
         }
      }

      e1_2 $composer$iv = $composer.v();
      if (($composer$iv) != null) {
         final j_2 restartModifier = modifier;
         $composer$iv.a(($compose, $force) -> simpleLottieAnimation$lambda$4(res, restartModifier, $changed, $default, $compose, (int) $force));
      }

   }

   private static final i_2 simpleLottieAnimation$lambda$3(k_2 $composition$delegate) {
      return (i_2)$composition$delegate.getValue_2();
   }

   private static final Unit simpleLottieAnimation$lambda$4(int res, j_2 modifier, int $changed, int $default, n_2 $composer, int $force) {
      simpleLottieAnimation(res, modifier, $composer, S0_2.a($changed | 1), $default);
      return Unit.a;
   }
}
