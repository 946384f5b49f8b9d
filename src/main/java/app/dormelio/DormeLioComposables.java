package app.dormelio;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class DormeLioComposables {

    public static final DormeLioComposables INSTANCE = new DormeLioComposables();
    private static Function2 lambda1;

    static {
        // Built once at class load; the key must match the one traced in DormeLioLambda.
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-1877202832, false, DormeLioLambda.INSTANCE);
    }

    public final Function2 getLambda1() {
        return lambda1;
    }
}
