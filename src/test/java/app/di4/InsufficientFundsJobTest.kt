package app.di4

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding2.InsufficientFundsDialogBinding
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.R
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.user.insufficientfunds.InsufficientFundsDialogFragment
import cz.garrimex.loterie.user.topup.TopUpDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer

/**
 * A bet refused for lack of money (the host's onInsufficientFunds, which the bet error handler calls) opens the
 * insufficient-funds sheet; its deposit button closes it and opens the choice of the top-up method.
 */
@RunWith(RobolectricTestRunner::class)
class InsufficientFundsJobTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
    }

    @After
    fun stop() = server.stop()

    private fun <T : Any> await(value: () -> T?): T? {
        repeat(100) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            value()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun sheetLeadsToTheDeposit() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        main.lobbyNavigator.onInsufficientFunds()
        val sheet = await { host.childFragmentManager.fragments.lastOrNull() as? InsufficientFundsDialogFragment }!!
        val binding = DataBindingUtil.getBinding<InsufficientFundsDialogBinding>(sheet.requireView())!!
        assertEquals("Vložit peníze", binding.buttonDeposit.text.toString())
        binding.buttonDeposit.performClick()
        await { host.childFragmentManager.fragments.lastOrNull() as? TopUpDialogFragment }!!
        assertEquals(true, host.childFragmentManager.fragments.none { it is InsufficientFundsDialogFragment })
    }
}
