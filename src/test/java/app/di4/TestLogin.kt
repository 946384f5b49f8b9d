package app.di4

import androidx.lifecycle.SavedStateHandle
import app.login2.LoginViewModel
import cz.garrimex.loterie.App
import org.robolectric.RuntimeEnvironment

/**
 * Logs a stand-in server's player in through the login screen's view model, as built by the app's DI; returns the
 * view model, whose resultEvent is set once the login has finished.
 */
fun loginViewModelSubmitted(email: String, password: String): LoginViewModel {
    val app = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
    val login = ViewModelComponentImpl(app, SavedStateHandle(), null).hiltViewModelMap[LoginViewModel::class.java]!!.get() as LoginViewModel
    login.emailInput.value = email
    login.otpInputLive.value = password
    login.submitOtp()
    return login
}

/** The main toolbar's item [id] (MainMenuHandler's menu). */
fun cz.garrimex.loterie.main.MainActivity.toolbarMenuItem(id: Int): android.view.MenuItem = getToolbar().menu.findItem(id)

/** The shown item [id] of the main toolbar, as the user taps it: its action view, whose click MainMenuHandler forwards. */
fun cz.garrimex.loterie.main.MainActivity.toolbarItem(id: Int): android.view.View =
    toolbarMenuItem(id).also { org.junit.Assert.assertTrue(it.title.toString(), it.isVisible) }.actionView!!
