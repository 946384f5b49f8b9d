/*
 * Builds a Retrofit instance from the API gateway configuration, an OkHttpClient and a Moshi
 * instance by calling ApiFactory.INSTANCE.createRetrofit. It throws if that call returns null.
 */
package caldavex;

import retrofit2.Retrofit;

import api.gateway.ApiGatewayConfiguration;

import okhttp3.OkHttpClient;

import com.squareup.moshi.Moshi;

public abstract class ConfigProvider implements dagger.internal.Factory {

    public static Retrofit provideConfig(ApiGatewayConfiguration config,
                                    OkHttpClient client,
                                    Moshi moshi) {
        // The arguments go to createRetrofit in declared order.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                ApiFactory.INSTANCE.createRetrofit(config, client, moshi)
        );
    }
}
