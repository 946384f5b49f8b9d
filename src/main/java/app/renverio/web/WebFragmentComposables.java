/*
 * Holds four wrapped render functions, each built once at class load by c_2.b from one of the
 * Lambda singletons, a fixed int key and false. Each getter returns that same object on every
 * call.
 */
package app.renverio.web;

import g0.c_2;

import kotlin.jvm.functions.Function2;

public final class WebFragmentComposables {

    public static final WebFragmentComposables INSTANCE = new WebFragmentComposables();

    /**
     * Each key equals the number that the wrapped lambda's render passes to q_2.Q.
     */
    private static Function2 lambda1 = c_2.b(-167734222, false, Lambda1Composable.INSTANCE);

    private static Function2 lambda2 = c_2.b(-206294700, false, Lambda2Composable.INSTANCE);

    private static Function2 lambda3 = c_2.b(1977024771, false, Lambda3Composable.INSTANCE);

    private static Function2 lambda4 = c_2.b(-1941990982, false, Lambda4Composable.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }

    public final Function2 getLambda2() {
        return lambda2;
    }

    public final Function2 getLambda3() {
        return lambda3;
    }

    public final Function2 getLambda4() {
        return lambda4;
    }

}
