package app.di3;

import Fn.c_2;
import Fn.d_2;
import api.gateway.ApiGatewayConfiguration;
import app.brand2.ServiceConfiguration;

public abstract class ServiceConfigurationProvider implements d_2 {

    /**
     * Passes the gateway configuration to provideSelfExclusionConfiguration; throws
     * NullPointerException if AppModule.instance is null.
     */
    public static ServiceConfiguration provide(ApiGatewayConfiguration apiGatewayConfiguration) {
        return (ServiceConfiguration) c_2.c(AppModule.instance.provideSelfExclusionConfiguration(apiGatewayConfiguration));
    }
}
