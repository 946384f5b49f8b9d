package app.di6;

import Fn.Factory;
import Fn.Preconditions;
import Ys.Retrofit;
import promo2.PromoLayersApi;

public abstract class RalverexAdApiModule implements Factory {
    /**
     * Delegates to the shared RalverexAdModule instance and passes the result through
     * Preconditions.c before the cast.
     */
    public static PromoLayersApi provideApi(Retrofit retrofit) {
        return (PromoLayersApi) Preconditions.c(RalverexAdModule.instance.provideRalverexAdApi(retrofit));
    }
}
