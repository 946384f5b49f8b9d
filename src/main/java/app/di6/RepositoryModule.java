/*
 * Supplies a Retrofit by handing the gateway configuration, HTTP client and Moshi to
 * RalverexAdModule.instance.provideRetrofit and passing on its result.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import Ys.Retrofit;
import api.gateway.ApiGatewayConfiguration;
import fs.OkHttpClient;
import w8.Moshi;

public abstract class RepositoryModule implements Factory {
    public static Retrofit provideRepository(ApiGatewayConfiguration apiGatewayConfig, OkHttpClient httpClient, Moshi moshi) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // callers never receive null here.
        return (Retrofit) Preconditions.checkNotNullFromProvides(RalverexAdModule.instance.provideRetrofit(apiGatewayConfig, httpClient, moshi));
    }
}
