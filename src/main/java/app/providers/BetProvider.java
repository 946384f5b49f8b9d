package app.providers;

import Ys.K_2;

abstract public  class BetProvider implements dagger.internal.Factory {

    /**
     * The given retrofit2 instance is forwarded unchanged to createBetSuccessApi.
     */
    public static BetSuccessApi provideBet(K_2 retrofit2) {
        return (BetSuccessApi) dagger.internal.Preconditions.checkNotNullFromProvides(MelveDorModule.INSTANCE.createBetSuccessApi(retrofit2));
    }
}
