/*
 * Function2 singleton that SplashComposables passes under key -543904541; content builds a
 * modifier, a painter value and a long tint, then hands them with a second composer-derived value
 * to d0_2.a.
 */
package app.splash;

import T.d0_2;

import Y.n_2;
import Y.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.di4.r_2;

final class SplashLambda1 implements Function2 {
    public static final SplashLambda1 INSTANCE = new SplashLambda1();
    SplashLambda1() { }

    @Override
    public Object invoke(Object composer, Object changed) {
        content((n_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * When the low two bits of changed equal 2 (for example 6, since 6 & 3 is 2) and composer.s()
     * is true, only composer.z() runs.
     */
    public void content(n_2 composer, int changed) {
        // skip recomposition when nothing changed
        if ((changed & 3) == 2 && composer.s()) {
            composer.z();
            return;
        }
        if (q_2.H()) {
            q_2.Q(-543904541, changed, -1,
                    "cz.garrimex.loterie.splashscreen.ComposableSingletons$SplashScreenFragmentKt.lambda-1.<anonymous> (SplashScreenFragment.kt:289)");
        }
        // The modifier is built inside out: k0.j_2.a_5, ta.g_2.c() and L.g_2.f() go to foundation
        // b_2.c, and that result goes with ta.n_2.l() to layout E_2.i.
        k0.j_2 modifier = androidx.compose.foundation.layout.E_2.i(androidx.compose.foundation.b_2.c(k0.j_2.a_5, ta.g_2.c(),
                L.g_2.f()), ta.n_2.l());
        w0.b_2 painter = M0.f_2.c(r_2.B, composer, 0);
        long tint = ta.g_2.w();
        d0_2.a(painter, M0.k_2.d(Ck.k_2.e, composer, 0), modifier, tint, composer, 0, 0);
        if (q_2.H()) {
            q_2.P();
        }
    }
}
