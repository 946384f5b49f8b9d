/*
 * Holds one Function2 built at class load from key -543904541, false and SplashLambda1.INSTANCE,
 * returned unchanged by getLambda1.
 */
package app.splash;

import kotlin.jvm.functions.Function2;

public final class SplashComposables {
    public static final SplashComposables INSTANCE = new SplashComposables();
    private static Function2 lambda1 = g0.c_2.b(-543904541, false, SplashLambda1.INSTANCE);

    public final Function2 getLambda1() { return lambda1; }
}
