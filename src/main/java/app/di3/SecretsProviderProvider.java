package app.di3;

import Fn.c_2;
import Fn.d_2;
import secrets.SecretsProvider;

public abstract class SecretsProviderProvider implements d_2 {

    /**
     * Takes no input; every call fetches the secrets provider from provideApiSecretsProvider.
     */
    public static SecretsProvider provide() {
        return (SecretsProvider) c_2.c(AppModule.instance.provideApiSecretsProvider());
    }
}
