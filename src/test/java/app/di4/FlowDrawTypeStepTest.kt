package app.di4

import android.os.Looper
import android.view.ContextThemeWrapper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.items2.SingleChoiceOptionForDraw
import app.purchase.DrawOptionsAdapter
import app.resources3.CylalixNavDirections
import app.resources3.ViewIds
import app.rules.TestRulesServer
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.R
import cz.garrimex.loterie.cylalix.flow.drawtype.FlowDrawTypeDirections
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.syndicate.CylalixFlow
import cz.garrimex.loterie.ticket.syndicate.Step
import flow.drawtype.FlowDrawTypeFragmentArgs
import flow.drawtype.SyndicateViewModel
import lottery.rules.DrawName
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rules2.nameForTag
import stubserver.StubServer
import syndicate.redirection.CylalixRedirectionViewModel
import java.time.LocalDate

/**
 * The syndicate create flow's draw-day step, opened as the flow opens it (CylalixNavDirections.toDrawType through the
 * main graph), with its view model made by the app's components over the stand-in server: it lists the lottery's draw
 * days and goes on to the size step with the one chosen. (The screen itself inflates through the cylalix and ticketui
 * binding mappers; the cylalix one is not in the build yet, so only the ticketui rows of the step are bound here.)
 */
@RunWith(RobolectricTestRunner::class)
class FlowDrawTypeStepTest {
    /** Fragment destinations only sit on the back stack here. */
    @Navigator.Name("fragment")
    class FragmentScreens : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    @Navigator.Name("dialog")
    class DialogScreens : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
    }

    @After
    fun stop() = server.stop()

    private fun <VM : ViewModel> viewModel(type: Class<VM>, args: Map<String, Any?>): VM {
        val app = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        return type.cast(ViewModelComponentImpl(app, SavedStateHandle(args), null).hiltViewModelMap[type]!!.get())!!
    }

    private fun <T> awaitValue(read: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        error("no value")
    }

    @Test
    fun theDrawDayStepListsTheDrawDaysAndGoesOnWithTheOneChosen() {
        val name = LotteryTag.SPORTKA.nameForTag()!!
        server.setDrawGameRules(name, TestRulesServer.rules(name)
            .replace("\"durations\"", "\"drawNames\": [\"WEDNESDAY\", \"FRIDAY\", \"SUNDAY\"], \"durations\""))
        repeat(7) { server.addFutureDraw("sportka", 500L + it, "${LocalDate.now().plusDays(it + 1L)}T20:00:00") }
        val flow = CylalixFlow(LotteryTag.SPORTKA, Step.DRAW_TYPE)
        // The flow's start stores its syndicate, then sends the player to the step the flow names.
        viewModel(CylalixRedirectionViewModel::class.java, mapOf("flow" to flow, "syndicate" to null)).apply {
            redirect()
            assertEquals(Step.DRAW_TYPE, awaitValue { redirectLiveData.value }.getContentIfNotHandled()!!.step)
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val nav = NavController(activity).apply {
            navigatorProvider.addNavigator(FragmentScreens())
            navigatorProvider.addNavigator(DialogScreens())
            setGraph(R.xml.main_nav_graph)
        }
        nav.navigate(CylalixNavDirections.toDrawType(flow))
        assertEquals(R.id.flowDrawTypeDestination, nav.currentDestination?.id)
        val args = FlowDrawTypeFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!)

        val step = viewModel(SyndicateViewModel::class.java, mapOf("flow" to args.flow))
        step.combinedData.observeForever {}
        step.loadBoardData()
        val days = awaitValue { step.combinedData.value?.takeIf { it.isNotEmpty() } }.filterIsInstance<SingleChoiceOptionForDraw>()
        assertEquals(listOf(DrawName.WEDNESDAY, DrawName.FRIDAY, DrawName.SUNDAY), days.map { it.drawName })
        // The day rows bind through the ticketui mapper's full-span option row (BindingViewHolder sets BR.item).
        val list = RecyclerView(ContextThemeWrapper(activity, R.style.Theme_App)).apply { layoutManager = LinearLayoutManager(context) }
        val rows = DrawOptionsAdapter().also { list.adapter = it; it.submitList(days) }
        awaitValue { rows.itemCount.takeIf { it == days.size } }
        days.indices.forEach { rows.onBindViewHolder(rows.onCreateViewHolder(list, rows.getItemViewType(it)), it) }

        step.setDrawName(DrawName.SUNDAY)
        step.loadCylalixFlow()
        val next = awaitValue { step.navigationEvents.value }.getContentIfNotHandled()!!
        assertEquals(Step.SYNDICATE_SIZE, next.step)
        assertEquals(ViewIds.actionToSyndicateSize, FlowDrawTypeDirections.toDrawTypeDirection(next).actionId)
    }
}
