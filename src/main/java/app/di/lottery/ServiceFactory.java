package app.di.lottery;

// Provides OnlineTicketFlowReducer instance
public abstract class ServiceFactory implements dagger.internal.Factory {

    /**
     * This takes no inputs; it returns what provideFenroTraReducer returns.
     */
    public static OnlineTicketFlowReducer provideServiceFactory() {
        TicketDiModule module = TicketDiModule.instance;

        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFenroTraReducer());
    }
}
