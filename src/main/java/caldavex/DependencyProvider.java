package caldavex;

import retrofit2.Retrofit;

// Dependency module providing CaldaVexConfigService
public abstract class DependencyProvider implements dagger.internal.Factory {

    // Provide service created by the factory from the given instance
    public static CaldaVexConfigService provideDependency(Retrofit retrofit) {
        ApiFactory factory = ApiFactory.INSTANCE;
        return dagger.internal.Preconditions.checkNotNullFromProvides(factory.createApi(retrofit));
    }
}
