package app.rules;

import fs.z_2;

import w8.t_2;

import api.gateway.ApiGatewayConfiguration;

public abstract class GameRepositoryProvider implements dagger.internal.Factory {
    /**
     * Returns RulesModule.provideDalviRioApi's result for the given configuration, client and
     * t_2, cast to RulesApi.
     */
    public static rules2.RulesApi provideGameRepository( ApiGatewayConfiguration apiGatewayConfiguration, z_2 okHttpClient, t_2 moshi ) {
        return (rules2.RulesApi) dagger.internal.Preconditions.checkNotNullFromProvides( RulesModule.INSTANCE.provideDalviRioApi(
                apiGatewayConfiguration,
                okHttpClient,
                moshi ) );
    }
}
