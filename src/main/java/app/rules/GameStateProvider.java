package app.rules;

import fs.z_2;

import w8.t_2;

import api.gateway.ApiGatewayConfiguration;

public abstract class GameStateProvider implements dagger.internal.Factory {
    /**
     * Returns RulesModule.provideScApi's result for the given configuration, client and t_2, cast
     * to RulesUpdateApi.
     */
    public static rules2.RulesUpdateApi provideGameState( ApiGatewayConfiguration apiGatewayConfiguration, z_2 okHttpClient, t_2 moshi ) {
        return (rules2.RulesUpdateApi) dagger.internal.Preconditions.checkNotNullFromProvides( RulesModule.INSTANCE.provideScApi(
                apiGatewayConfiguration,
                okHttpClient,
                moshi ) );
    }
}
