/*
 * Builds HowToPlayViewModel by hand from parts of the app component and checks the rows it
 * publishes and how HowToPlayAdapter binds them, without starting an activity or fragment.
 * viewModel passes the lottery tag through SavedStateHandle, and idling the main looper lets
 * stepItems fill. The Sportka test inflates the fragment's layout itself and creates and binds
 * rows through the adapter directly. It then clicks a prize tab and sees the view model insert a
 * detail row. The Power Spin test checks that stepItems stays null.
 */
package app.di4

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.BindingViewHolder
import cz.garrimex.loterie.App
import app.databinding3.RecyclerFragmentBinding
import app.databinding3.ThreeTextBinding
import app.databinding3.ImageTextBinding
import app.di3.AppModule
import app.di3.AuthorityPartProvider
import app.lottery.ui3.ExternalLinkBuilder
import app.lottery.ui3.HowToPlayAdapter
import app.lottery.ui3.HowToPlayViewModel
import app.lottery.ui3.LotterySchemeFlowProvider
import app.webview.chooser.AadUriPart
import cz.garrimex.loterie.R
import cz.garrimex.loterie.lottery.LotteryTag
import items.GamePlansItem
import items.HowToGetPrizeExpandedItem
import items.HowToGetPrizeTabItem
import items.HowToGetPrizeTitleItem
import items.StepItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import params.AppAndUserParamsStrategy

/**
 * The how-to-play screen: HowToPlayViewModel built as core-bindings.md asks the components to, its rows shown by
 * HowToPlayAdapter in fragment_how_to_play through the root and howtoplay data-binding mappers.
 */
@RunWith(RobolectricTestRunner::class)
class HowToPlayJobTest {

    private fun viewModel(tag: LotteryTag): HowToPlayViewModel {
        val app = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        // The link builder is assembled from the app component's context, data provider, consent
        // repository and analytics config.
        val links = ExternalLinkBuilder(
            AuthorityPartProvider.provide(app.context()),
            AppAndUserParamsStrategy(app.appDataProvider(), app.userConsentRepository()),
            AadUriPart(AppModule.instance.provideAnalyticsEventConfig(app.context())),
        )
        // The view model reads its lottery from the "lotteryTag" entry, so this key must match.
        return HowToPlayViewModel(LotterySchemeFlowProvider(), links, SavedStateHandle(mapOf("lotteryTag" to tag)))
    }

    /** A row as the list creates and binds it. */
    private fun HowToPlayAdapter.row(parent: RecyclerFragmentBinding, position: Int): BindingViewHolder {
        // Creating and binding by hand, with the real RecyclerView as parent, skips the list's own
        // layout pass; each call returns a new holder.
        val holder = onCreateViewHolder(parent.recyclerView, getItemViewType(position)) as BindingViewHolder
        onBindViewHolder(holder, position)
        return holder
    }

    /** Sportka's steps, then the prize section whose tab opens its detail row, then the game plans button. */
    @Test
    fun sportkaStepsAndPrizeTabsAreShown() {
        val vm = viewModel(LotteryTag.SPORTKA)
        // Runs the main-thread work the view model posted, so stepItems is filled before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val items = vm.stepItems.value!!
        val steps = items.filterIsInstance<StepItem>()
        assertTrue(steps.isNotEmpty())
        // Step rows must come first, with the prize title right after them; e.g. with 5 step rows
        // the title is at index 5.
        assertEquals(HowToGetPrizeTitleItem(LotteryTag.SPORTKA), items[steps.size])
        assertTrue(items.last() is GamePlansItem)

        // The application context is wrapped in the app theme so the layout's theme attributes
        // resolve.
        val binding = DataBindingUtil.inflate<RecyclerFragmentBinding>(
            LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App)), R.layout.fragment_how_to_play,
            null, false,
        )
        // Row clicks reach the view model only through this listener, which is how the tab click
        // below changes stepItems.
        val adapter = HowToPlayAdapter().apply { setOnClickListener2 { vm.handleItem(it) } }
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
        binding.recyclerView.adapter = adapter
        adapter.submitList(items)
        // Lets the submitted list settle before rows are created.
        shadowOf(Looper.getMainLooper()).idle()

        val first = adapter.row(binding, 0).binding as ThreeTextBinding
        assertEquals("Sportka: krok 1", first.titleView.text.toString())
        assertEquals("Jak hrát Sportka, krok 1", first.valueView.text.toString())

        // A click on the first prize tab expands it: its detail row follows it.
        val tabPosition = items.indexOfFirst { it is HowToGetPrizeTabItem }
        val tab = adapter.row(binding, tabPosition)
        // A collapsed tab shows its arrow turned 180 degrees.
        assertEquals(180f, (tab.binding as ImageTextBinding).imageView.rotation)
        tab.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val expanded = vm.stepItems.value!!
        // Expanding adds exactly one row; e.g. 12 rows become 13.
        assertEquals(items.size + 1, expanded.size)
        // The tab keeps its index and only its expanded flag turns true.
        assertEquals(HowToGetPrizeTabItem((items[tabPosition] as HowToGetPrizeTabItem).index, true), expanded[tabPosition])
        assertTrue(expanded[tabPosition + 1] is HowToGetPrizeExpandedItem)
    }

    /** A lottery without a scheme (Power Spin) leaves the list empty instead of failing the screen. */
    @Test
    fun lotteryWithoutSchemeShowsNoRows() {
        val vm = viewModel(LotteryTag.POWER_SPIN)
        shadowOf(Looper.getMainLooper()).idle()
        // Null, not an empty list: no rows are published at all.
        assertNull(vm.stepItems.value)
    }
}
