package app.rules;

import okhttp3.OkHttpClient;

import com.squareup.moshi.Moshi;

import api.gateway.ApiGatewayConfiguration;

public abstract class GameStateProvider implements dagger.internal.Factory {
    /**
     * Returns RulesModule.provideScApi's result for the given configuration, client and Moshi, cast
     * to RulesUpdateApi.
     */
    public static rules2.RulesUpdateApi provideGameState( ApiGatewayConfiguration apiGatewayConfiguration, OkHttpClient okHttpClient, Moshi moshi ) {
        return (rules2.RulesUpdateApi) dagger.internal.Preconditions.checkNotNullFromProvides( RulesModule.INSTANCE.provideScApi(
                apiGatewayConfiguration,
                okHttpClient,
                moshi ) );
    }
}
