/*
 * Dagger factory helper that builds the BetSuccessApi from the given Retrofit through
 * MelveDorModule; checkNotNullFromProvides throws on a null result.
 */
package app.providers;

import retrofit2.Retrofit;

abstract public  class BetProvider implements dagger.internal.Factory {

    public static BetSuccessApi provideBet(Retrofit retrofit2) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(MelveDorModule.INSTANCE.createBetSuccessApi(retrofit2));
    }
}
