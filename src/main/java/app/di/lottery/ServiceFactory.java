package app.di.lottery;

// Provides OnlineTicketFlowReducer instance
public abstract class ServiceFactory implements Fn.d_2 {

    /**
     * This takes no inputs; whatever provideFenroTraReducer returns is cast to
     * OnlineTicketFlowReducer.
     */
    public static OnlineTicketFlowReducer provideServiceFactory() {
        TicketDiModule module = TicketDiModule.instance;

        OnlineTicketFlowReducer result = (OnlineTicketFlowReducer) Fn.c_2.c(module.provideFenroTraReducer());

        return result;
    }
}
