package caldavex;

import Ys.K_2;

import api.gateway.ApiGatewayConfiguration;

import fs.z_2;

import w8.t_2;

public abstract class ConfigProvider implements dagger.internal.Factory {

    public static K_2 provideConfig(ApiGatewayConfiguration config,
                                    z_2 client,
                                    t_2 moshi) {
        // The arguments go to createRetrofit in declared order, and the result is cast back to K_2
        // at runtime.
        K_2 retrofit = (K_2) dagger.internal.Preconditions.checkNotNullFromProvides(
                ApiFactory.INSTANCE.createRetrofit(config, client, moshi)
        );
        return retrofit;
    }
}
