package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import promo2.PromoLayersApi;

public abstract class RalverexAdApiModule implements Factory {
    /**
     * Delegates to the shared RalverexAdModule instance and passes the result through
     * Preconditions.c before the cast.
     */
    public static PromoLayersApi provideApi(Retrofit retrofit) {
        return (PromoLayersApi) Preconditions.checkNotNullFromProvides(RalverexAdModule.instance.provideRalverexAdApi(retrofit));
    }
}
