package app.di3;

import Fn.c_2;
import Fn.d_2;
import app.links.LinkBuilder;
import results.LotteryResultsUriBuilder;

public abstract class LinkBuilderProvider implements d_2 {

    /**
     * Passes the results URI builder to provideBraraDexResultsLinks; the result is cast to
     * app.links.LinkBuilder.
     */
    public static LinkBuilder provide(LotteryResultsUriBuilder lotteryResultsUriBuilder) {
        return (LinkBuilder) c_2.c(AppModule.instance.provideBraraDexResultsLinks(lotteryResultsUriBuilder));
    }
}
