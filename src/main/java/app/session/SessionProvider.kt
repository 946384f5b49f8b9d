package app.session

import android.content.Context
import app.di4.AppComponent
import app.integration.model.UserEntity
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * The logged-in player's session for a screen that needs it before it shows anything (the claim form): the stored
 * user, or null while nobody is logged in.
 */
object SessionProvider {
    fun getSession(context: Context): UserEntity? {
        val component = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        return runBlocking { component.sessionUsers().getResultsFlow().first() }
    }
}
