package app.di3;

import Fn.c_2;
import Fn.d_2;
import app.ids.ClearUserSessionUseCase;
import app.ids.UserSyncRepository;
import app.bravovel.WidgetLinkBuilder;
import app.ralverex.DataSource;

public abstract class RatingItem implements d_2 {

    /**
     * Supplies app.ralverex.DataSource. The three inputs go to provideScratchCardsAdapter in the
     * order declared here, then the result is cast.
     */
    public static DataSource provide(ClearUserSessionUseCase clearUserSessionUseCase, UserSyncRepository userSyncRepository, WidgetLinkBuilder widgetLinkBuilder) {
        return (DataSource) c_2.c(AppModule.instance.provideScratchCardsAdapter(clearUserSessionUseCase, userSyncRepository, widgetLinkBuilder));
    }
}
