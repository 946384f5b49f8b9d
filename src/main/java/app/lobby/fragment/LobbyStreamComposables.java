/*
 * Singleton holding one composable lambda, created once at class load around LobbyStreamLambda;
 * getLambda returns that same instance every time.
 */
package app.lobby.fragment;

import app.compose.internal.ComposableLambdas;

import kotlin.jvm.functions.Function2;

public final class LobbyStreamComposables {
    public static final LobbyStreamComposables INSTANCE = new LobbyStreamComposables();
    private static Function2 lambda = ComposableLambdas.createLambda(1798429966, false, LobbyStreamLambda.INSTANCE);

    public final Function2 getLambda() {
        return lambda;
    }
}
