/*
 * Holds shared Compose content lambdas for the active-bets placeholder. Each is created once, when
 * the class loads, by wrapping a PlaceholderLambda singleton with composableLambdaInstance and a
 * fixed key.
 */
package evtavio.promo.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ActiveBetsPlaceholderSingletons {
    public static final ActiveBetsPlaceholderSingletons instance = new ActiveBetsPlaceholderSingletons();

    /**
     * Each key given here is the same number that the wrapped PlaceholderLambda passes to
     * traceEventStart, so a change to one should be matched in the other.
     */
    private static Function2 placeholderLambda1 = ComposableLambdaKt.composableLambdaInstance(1675118183, false, PlaceholderLambda1.instance);
    private static Function2 placeholderLambda2 = ComposableLambdaKt.composableLambdaInstance(-19177776, false, PlaceholderLambda2.instance);
    private static Function2 placeholderLambda3 = ComposableLambdaKt.composableLambdaInstance(-71574039, false, PlaceholderLambda3.instance);

    public final Function2 getLambda1() {
        return placeholderLambda1;
    }

    public final Function2 getLambda2() {
        return placeholderLambda2;
    }

}
