package app.di.lottery;

// Provides OnlineTicketFlowReducer instance
public abstract class ServiceFactory implements dagger.internal.Factory {

    /**
     * This takes no inputs; it returns what provideFenroTraReducer returns.
     */
    public static OnlineTicketFlowReducer provideServiceFactory() {
        TicketDiModule module = TicketDiModule.instance;

        OnlineTicketFlowReducer result = dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFenroTraReducer());

        return result;
    }
}
