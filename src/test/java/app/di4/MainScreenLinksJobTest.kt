package app.di4

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.detail.ContentViewModel
import app.lottery.guide.HowToPlay
import app.lottery.ui3.HowToPlayViewModel
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.R
import cz.garrimex.loterie.howtoplay.HowToPlayFragment
import cz.garrimex.loterie.lotteries.detail.MelleDorFragment
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.splashscreen.SplashScreenActivity
import items.HowToGetPrizeExpandedItem
import items.HowToGetPrizeTabItem
import items.NavigationTarget
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import stubserver.StubServer

/**
 * The main screen's round button opens the chat, and how-to-play's branches row (`exampleapp://branches/`) opens the
 * branch map; how-to-play's rows stand each at its own height.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenLinksJobTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        // An animation of the main screen runs without end: frames run only as the test's clock moves.
        ShadowChoreographer.setPaused(true)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
    }

    @After
    fun stop() = server.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            idle()
            if (done()) return
            Thread.sleep(50)
        }
        error("not reached")
    }

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    @Test
    fun roundButtonOpensTheChatAndBranchesRowTheBranchMap() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        var next: android.content.Intent? = null
        idleUntil { next = shadowOf(splash).nextStartedActivity; next != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle()
        val nav = Navigation.findNavController(main, R.id.navHostFragment)

        // The round button: the main binding's chat button listener replaces setupStatusButton's (the e-scratch search).
        val bar = main.findViewById<View>(R.id.fabSecondary)!!.parent as ViewGroup
        (0 until bar.childCount).map { bar.getChildAt(it) }.filterIsInstance<FloatingActionButton>().first { it.id != R.id.fabSecondary }.performClick()
        idle()
        idleUntil { nav.currentDestination?.id == R.id.chatList }
        nav.popBackStack(R.id.home, false)

        // Sportka's detail → its how-to-play control → the first prize tab → its row that leads to the branches.
        nav.navigate(Uri.parse("lottery://game/sportka"))
        idleUntil { nav.currentDestination?.id == R.id.lottery_detail_fragment }
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        val detail = host.childFragmentManager.primaryNavigationFragment as MelleDorFragment
        ViewModelProvider(detail)[ContentViewModel::class.java].handleControl(HowToPlay(LotteryTag.SPORTKA))
        idleUntil { nav.currentDestination?.id == R.id.howToPlayDestination }
        val howToPlay = host.childFragmentManager.primaryNavigationFragment as HowToPlayFragment
        val items = ViewModelProvider(howToPlay)[HowToPlayViewModel::class.java].stepItems
        val list = howToPlay.requireView().all().filterIsInstance<RecyclerView>().first()
        fun click(position: Int) {
            list.scrollToPosition(position)
            idleUntil { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
        idleUntil { items.value?.any { it is HowToGetPrizeTabItem } == true }
        // Each row at its own height: the second step shows under the first (a step stood as tall as the list).
        idle()
        val second = list.findViewHolderForAdapterPosition(1)?.itemView
        assertTrue(list.getChildAt(0).height < list.height / 2 && second != null && second.bottom <= list.height)
        // The game-plans button (last row): white words on Sportka's colour, outlined, not a white box.
        list.scrollToPosition(items.value!!.lastIndex)
        idleUntil { list.findViewHolderForAdapterPosition(items.value!!.lastIndex) != null }
        val plans = list.findViewHolderForAdapterPosition(items.value!!.lastIndex)!!.itemView as Button
        val box = Bitmap.createBitmap(plans.width, plans.height, Bitmap.Config.ARGB_8888).also { plans.draw(Canvas(it)) }
        assertTrue(plans.currentTextColor == Color.WHITE && Color.alpha(box.getPixel(plans.width / 8, plans.height / 2)) < 0x80)
        // The tab's arrow shows a picture on screen, turned as the tab opens (it had none).
        val tab = items.value!!.indexOfFirst { it is HowToGetPrizeTabItem }
        fun arrow() = list.findViewHolderForAdapterPosition(tab)!!.itemView.requireViewById<ImageView>(R.id.viewB)
        list.scrollToPosition(tab)
        idleUntil { list.findViewHolderForAdapterPosition(tab) != null }
        val closed = arrow().rotation
        assertTrue(arrow().drawable!!.intrinsicWidth > 0 && arrow().width > 0 && arrow().getGlobalVisibleRect(Rect()))
        click(tab)
        idleUntil { items.value!!.any { it is HowToGetPrizeExpandedItem } }
        idle()
        assertNotEquals(closed, arrow().rotation)
        val branches = items.value!!.indexOfFirst { it is HowToGetPrizeExpandedItem }
        assertEquals(NavigationTarget.TO_BRANCHES, (items.value!![branches] as HowToGetPrizeExpandedItem).clickAction)
        // The opened tab's words read on what stands behind them (they stood grey on Sportka's red).
        list.scrollToPosition(branches)
        idleUntil { list.findViewHolderForAdapterPosition(branches)?.itemViewType == R.layout.item_how_to_play_prize_expanded }
        val opened = list.findViewHolderForAdapterPosition(branches)!!.itemView
        val behind = ((opened.background ?: list.background) as ColorDrawable).color
        assertTrue(ColorUtils.calculateContrast(opened.requireViewById<TextView>(R.id.viewC).currentTextColor, behind) >= 4.5)
        click(branches)
        idle()
        assertEquals(R.id.branchesMapDestination, nav.currentDestination!!.id)
    }
}
