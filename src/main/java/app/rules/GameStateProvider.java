/*
 * Static Dagger provider that passes the gateway configuration, OkHttp client and Moshi straight
 * to RulesModule.provideScApi and returns its RulesUpdateApi;
 * Preconditions.checkNotNullFromProvides throws if that module method yields null.
 */
package app.rules;

import okhttp3.OkHttpClient;

import com.squareup.moshi.Moshi;

import api.gateway.ApiGatewayConfiguration;

public abstract class GameStateProvider implements dagger.internal.Factory {
    /**
     * Returns RulesModule.provideScApi's result for the given configuration, client and Moshi.
     */
    public static rules2.RulesUpdateApi provideGameState( ApiGatewayConfiguration apiGatewayConfiguration, OkHttpClient okHttpClient, Moshi moshi ) {
        return dagger.internal.Preconditions.checkNotNullFromProvides( RulesModule.INSTANCE.provideScApi(
                apiGatewayConfiguration,
                okHttpClient,
                moshi ) );
    }
}
