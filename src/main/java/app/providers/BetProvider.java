package app.providers;

import Ys.K_2;

abstract public  class BetProvider implements Fn.d_2 {

    /**
     * The given retrofit2 instance is forwarded unchanged to createBetSuccessApi.
     */
    public static BetSuccessApi provideBet(K_2 retrofit2) {
        return (BetSuccessApi) Fn.c_2.c(MelveDorModule.INSTANCE.createBetSuccessApi(retrofit2));
    }
}
