/*
 * Static Dagger provider that passes the gateway configuration, OkHttp client and Moshi straight
 * to RulesModule.provideDalviRioApi and returns its RulesApi;
 * Preconditions.checkNotNullFromProvides throws if that module method yields null.
 */
package app.rules;

import okhttp3.OkHttpClient;

import com.squareup.moshi.Moshi;

import api.gateway.ApiGatewayConfiguration;

public abstract class GameRepositoryProvider implements dagger.internal.Factory {
    /**
     * Returns RulesModule.provideDalviRioApi's result for the given configuration, client and Moshi.
     */
    public static rules2.RulesApi provideGameRepository( ApiGatewayConfiguration apiGatewayConfiguration, OkHttpClient okHttpClient, Moshi moshi ) {
        return dagger.internal.Preconditions.checkNotNullFromProvides( RulesModule.INSTANCE.provideDalviRioApi(
                apiGatewayConfiguration,
                okHttpClient,
                moshi ) );
    }
}
