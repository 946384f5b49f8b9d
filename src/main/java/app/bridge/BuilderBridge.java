/*
 * Builds a Retrofit instance for the API gateway by passing the configuration, HTTP client and
 * Moshi to the shared NetworkModule. A null result throws instead of being returned.
 */
package app.bridge;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import api.gateway.ApiGatewayConfiguration;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public abstract class BuilderBridge implements Factory {

    public static Retrofit build(ApiGatewayConfiguration apiGatewayConfiguration, OkHttpClient okHttpClient, Moshi moshi) {
        NetworkModule module = NetworkModule.INSTANCE;
        return Preconditions.checkNotNullFromProvides(module.provideRetrofit(apiGatewayConfiguration, okHttpClient, moshi));
    }
}
