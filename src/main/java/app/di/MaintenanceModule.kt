/*
 * Builds the maintenance objects by hand. provideRepository makes a SoftInfoMessageRepository
 * through SoftInfoMessageRepositoryFactory, and provideMaintenanceProvider wraps such a
 * repository, with a listener, a dependency and a scope, in a MaintenanceViewModel exposed as
 * ViewState.
 */
package app.di

import android.content.Context
import app.di5.SessionHeaders
import app.infomessage.SoftInfoMessageRepository
import app.infomessage.SoftInfoMessageRepositoryFactory
import kotlinx.coroutines.CoroutineScope
import maintenance.network.AppConfiguration

internal object MaintenanceModule {

    /**
     * The coroutine scope passed here is the one every sync and soft-info call of the view model
     * is launched in.
     */
    fun provideMaintenanceProvider(
        repository: SoftInfoMessageRepository,
        navigationQueue: SoftInfoListener,
        dependency: ComponentProvider,
        coroutineScope: CoroutineScope
    ): ViewState {
        return MaintenanceViewModel(
            repository,
            navigationQueue,
            dependency,
            coroutineScope
        )
    }

    fun provideRepository(
        context: Context,
        apigatewayHeadersComposer: SessionHeaders,
        configuration: AppConfiguration
    ): SoftInfoMessageRepository {
        // buildHeaders(true) sits in a lambda, so headers are built whenever the factory calls it,
        // not once at this point.
        return SoftInfoMessageRepositoryFactory(
            configuration,
            { apigatewayHeadersComposer.buildHeaders(true) },
            context
        ).createRepository()
    }
}
