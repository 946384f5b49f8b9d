package app.di.lottery;

// Provides OnlineTicketFlowReducer instance
public abstract class ServiceFactory implements dagger.internal.Factory {

    /**
     * This takes no inputs; whatever provideFenroTraReducer returns is cast to
     * OnlineTicketFlowReducer.
     */
    public static OnlineTicketFlowReducer provideServiceFactory() {
        TicketDiModule module = TicketDiModule.instance;

        OnlineTicketFlowReducer result = (OnlineTicketFlowReducer) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFenroTraReducer());

        return result;
    }
}
