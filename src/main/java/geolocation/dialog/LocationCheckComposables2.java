/*
 * Holds two composable lambdas, wrapping IntroductionContent and LocationCheckContent, each
 * created once at class load with a fixed key; only the introduction lambda has a getter.
 */
package geolocation.dialog;

import app.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class LocationCheckComposables2 {
    public static final LocationCheckComposables2 INSTANCE = new LocationCheckComposables2();
    private static Function2 introductionComposable = ComposableLambdaKt.composableLambdaInstance(-1189735955, false, IntroductionContent.INSTANCE);
    private static Function2 locationCheckComposable = ComposableLambdaKt.composableLambdaInstance(1268825128, false, LocationCheckContent.INSTANCE);

    public final Function2 getIntroductionComposable() {
        return introductionComposable;
    }
}
