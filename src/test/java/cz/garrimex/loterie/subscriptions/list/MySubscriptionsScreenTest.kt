/*
 * Builds the subscriptions tab the way the my-tickets screen does, adds it to a running
 * MainActivity, and checks that the server's two subscriptions come back split into an active and
 * an ended section. Before each test the stub server on the default port is started and seeded,
 * the Firebase init provider is set up and the first-run alerts are marked answered. After each
 * test the server is stopped. Rows are read through the recursive view-tree helpers.
 */
package cz.garrimex.loterie.subscriptions.list

import app.di4.firstRunAlertsAnswered
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di3.TabFragmentFactory
import app.subscriptions3.SubscriptionAdapter
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import product.MyTicketTab
import product.TicketCategory
import stubserver.StubServer

/**
 * The my-subscriptions tab as the my-tickets screen makes it (TabFragmentFactory): its layout binds through the
 * subscriptions data-binding mapper, and its rows show the server's subscriptions.
 */
@RunWith(RobolectricTestRunner::class)
class MySubscriptionsScreenTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
        // One subscription is seeded with the flag true and one with it false, and the test
        // expects each under its own section header.
        server.addSubscription("501", "Nedelni", "Sportka", true, 1_800_000_000_000, 60, listOf("1", "2", "3", "4", "5", "6"))
        server.addSubscription("502", "Stara", "Sportka", false, 1_700_000_000_000, 60, listOf("7", "8", "9", "10", "11", "12"))
    }

    @After
    fun stop() = server.stop()

    /**
     * Data comes from the server asynchronously, so this polls up to 200 times, draining the main
     * looper and sleeping 50 ms between tries (about ten seconds at most). A null from the reader
     * means not yet, and running out of tries throws.
     */
    private fun <T : Any> await(value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        error("nothing came")
    }

    /**
     * Flattens the view tree depth-first, putting the view itself before its descendants.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all() } } ?: emptyList())

    private fun View.texts(): List<String> = when {
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun theTabListsActiveAndEndedSubscriptions() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tab = TabFragmentFactory().createFragment(MyTicketTab(TicketCategory.SUBSCRIPTION, null))
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()

        val list = tab.requireView().all().filterIsInstance<RecyclerView>().single()
        assertEquals(SubscriptionAdapter::class.java, list.adapter!!.javaClass)
        // Four items: a header and one row for each of the two subscriptions.
        assertEquals(4, await { list.adapter!!.itemCount.takeIf { it > 0 } })
        await { list.childCount.takeIf { it >= 4 } }
        // Empty texts are dropped so that each row's first entry is its first visible label.
        val rows = (0 until 4).map { list.getChildAt(it).texts().filter { text -> text.isNotEmpty() } }
        assertEquals("Aktivní předplatné", rows[0].first())
        assertEquals(listOf("Nedelni", "Sportka"), rows[1].take(2))
        assertEquals("Ukončené předplatné", rows[2].first())
        assertEquals(listOf("Stara"), rows[3])
    }
}
