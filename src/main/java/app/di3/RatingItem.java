/*
 * Static Dagger factory for app.ralverex.DataSource, built from three injected collaborators by
 * the shared AppModule instance.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.ids.ClearUserSessionUseCase;
import app.ids.UserSyncRepository;
import app.bravovel.WidgetLinkBuilder;
import app.ralverex.DataSource;

public abstract class RatingItem implements Factory {

    /**
     * Supplies app.ralverex.DataSource. The three inputs go to provideScratchCardsAdapter in the
     * order declared here.
     */
    public static DataSource provide(ClearUserSessionUseCase clearUserSessionUseCase, UserSyncRepository userSyncRepository, WidgetLinkBuilder widgetLinkBuilder) {
        // checkNotNullFromProvides hands back the module's object unchanged, or throws
        // NullPointerException when it is null.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideScratchCardsAdapter(clearUserSessionUseCase, userSyncRepository, widgetLinkBuilder));
    }
}
