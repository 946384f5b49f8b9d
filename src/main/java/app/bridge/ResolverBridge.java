/*
 * Produces the OkHttpClient that NetworkModule.provideHttpClient derives from a session-token
 * interceptor, a platform-header interceptor and an existing client. Dagger's precondition check
 * turns a null result into an exception, so callers get either a client or a throw.
 */
package app.bridge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import chat.network.PlatformHeaderInterceptor;
import chat.network.SessionTokenInterceptor;
import okhttp3.OkHttpClient;

public abstract class ResolverBridge implements Factory {

    public static OkHttpClient resolve(SessionTokenInterceptor sessionTokenInterceptor, PlatformHeaderInterceptor platformHeaderInterceptor, OkHttpClient okHttpClient) {
        NetworkModule module = NetworkModule.INSTANCE;
        return Preconditions.checkNotNullFromProvides(
                module.provideHttpClient(sessionTokenInterceptor, platformHeaderInterceptor, okHttpClient));
    }
}
