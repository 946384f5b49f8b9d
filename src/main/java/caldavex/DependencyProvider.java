package caldavex;

import Ys.K_2;

// Dependency module providing CaldaVexConfigService
public abstract class DependencyProvider implements Fn.d_2 {

    // Provide service created by the factory from the given instance
    public static CaldaVexConfigService provideDependency(K_2 retrofit) {
        ApiFactory factory = ApiFactory.INSTANCE;
        // If the factory returns anything other than CaldaVexConfigService, this cast throws
        // ClassCastException.
        CaldaVexConfigService service = (CaldaVexConfigService) Fn.c_2.c(factory.createApi(retrofit));
        return service;
    }
}
