package app.di3;

import Fn.c_2;
import Fn.d_2;
import android.content.Context;
import dorsalin.banner.DorsalinBannerConfiguration;
import secrets.SecretsProvider;

public abstract class UpdateCheckerImpl implements d_2 {

    /**
     * Passes the context, then the secrets provider, to provideDorsalinBannerConfig; the result is
     * cast to DorsalinBannerConfiguration.
     */
    public static DorsalinBannerConfiguration provide(Context context, SecretsProvider secretsProvider) {
        return (DorsalinBannerConfiguration) c_2.c(AppModule.instance.provideDorsalinBannerConfig(context, secretsProvider));
    }
}
