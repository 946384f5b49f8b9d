/*
 * Supplies ServiceConfiguration from the gateway configuration; ExclusionRepositoryProvider takes
 * this type as its first input.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import api.gateway.ApiGatewayConfiguration;
import app.brand2.ServiceConfiguration;

public abstract class ServiceConfigurationProvider implements Factory {

    public static ServiceConfiguration provide(ApiGatewayConfiguration apiGatewayConfiguration) {
        // A null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideSelfExclusionConfiguration(apiGatewayConfiguration));
    }
}
