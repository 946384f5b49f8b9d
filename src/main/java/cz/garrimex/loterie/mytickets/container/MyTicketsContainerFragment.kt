/*
 * Hosts a pager of ticket-category tabs linked to a TabLayout and keeps the selection in sync with
 * MyTicketsContainerViewModel. The view model's tab list fills the adapter, each page change is
 * sent back with selectTab, and selectedPosition moves the pager. The listeners are added in a
 * block posted after view setup and are removed in onDestroyView, where the mediator is also
 * detached. onChanged jumps to a tab by category, and every navigation event goes to the container
 * destination.
 */
package cz.garrimex.loterie.mytickets.container

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.analytics.events.AccountFavouritesAnalytics
import app.defaults.navigateToDirections
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.setTabTextStyle
import app.errors2.MeasuredLoadTimeScreenProvider
import app.events.listen.ChangeListener
import app.resources.ids.FragmentFactory
import app.resources.ids.LayoutIds
import app.resources.ids.StyleIds
import app.screen.ScreenRoute
import app.tabs.BaseTabsBinding
import app.tracking4.DefaultTracker
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import labels.getBetTypeName
import mytickets.MyTicketsContainerViewModel
import mytickets.TicketTabsAdapter
import product.TicketCategory

@AndroidEntryPoint
class MyTicketsContainerFragment : Hilt_MyTicketsContainerFragment(
  LayoutIds.FRAGMENT_MY_TICKETS_CONTAINER,
  MyTicketsContainerViewModel::class,
), ChangeListener {

  @Inject
  lateinit var fragmentProvider: FragmentFactory

  @Inject
  lateinit var tracker: DefaultTracker

  /**
   * Built on first use in setUpTabs, after fragmentProvider has been injected; the same adapter
   * instance serves every view this fragment creates.
   */
  private val adapter by lazy {
    val f: MyTicketsContainerFragment = this
    TicketTabsAdapter(f, fragmentProvider)
  }

  /**
   * Sends each newly selected page index to the view model, which can emit it back through
   * selectedPosition.
   */
  private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
      viewModel.selectTab(position)
    }
  }

  private var tabMediator: TabLayoutMediator? = null

  private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab?) {
      tab?.setTabTextStyle(StyleIds.tabTextAppearance)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
      // The category comes from the adapter at the tab's position; a null tab or an empty position
      // gives null, so nothing is tracked.
      val ticketCategory = tab?.let { adapter.getTabAt(it.position) }?.category
      if (ticketCategory == TicketCategory.FAVOURITE) {
        tracker.track(
          MeasuredLoadTimeScreenProvider(
            screenType = ScreenRoute.ACCOUNT,
            screenName = "mojeSazky-oblibene",
          ),
          AccountFavouritesAnalytics()
        )
      }
      tab?.setTabTextStyle(StyleIds.tabTextAppearanceSelected)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    setUpTabs()
    observeWithViewLifecycle(viewModel.navigationEvents, ::navigateToDestination)
  }

  private fun setUpTabs() {
    val binding: BaseTabsBinding = binding as BaseTabsBinding

    /* Setup view pager */
    binding.viewPager.adapter = adapter
    // The pager does not restore its own page state; the current page comes from selectedPosition
    // instead.
    binding.viewPager.isSaveEnabled = false

    /* Setup mediator */
    val tabMediator = TabLayoutMediator(
      binding.tabLayout,
      binding.viewPager
    ) { tab, position ->
      tab.text = adapter.getTabAt(position)?.category?.getBetTypeName(requireContext())
    }
    tabMediator.attach()
    // Kept in a field so that onDestroyView can detach it.
    this.tabMediator = tabMediator

    /* View model observation */
    observeNonNull(viewModel.tabItems) { tickets ->
      adapter.setTabs(tickets)
    }

    /* Listen for position and tab selection changes... */
    binding.viewPager.post {
      // The first emission jumps straight to its page, and later emissions scroll smoothly; for
      // example, the restored position 2 jumps, and a later 0 animates.
      var currentPageSet = false /* ...except the first setting of page */
      // selectedPosition is observed only if the fragment is resumed when this posted block runs,
      // but both listeners below are registered in either case.
      if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) { /* Check if valid to listen */
        observeNonNull(viewModel.selectedPosition) {
          binding.viewPager.setCurrentItem(it, currentPageSet)
          currentPageSet = true
        }
      }
      binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
      binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)
    }

  }

  override fun onChanged(category: TicketCategory) {
    // Each tab maps to its index if its category matches and to null otherwise, and the first
    // non-null index wins. For tabs [X, FAVOURITE] and FAVOURITE this gives 1; with no match the
    // page stays as it is.
    adapter.getTabs().mapIndexed { index, tab ->
      index.takeIf { tab.category == category }
    }.firstOrNull { it != null }?.also { index ->
      val binding: BaseTabsBinding = binding as BaseTabsBinding
      binding.viewPager.setCurrentItem(index)
    }
  }

  /**
   * The Unit payload is ignored, so each event navigates to the same destination.
   */
  private fun navigateToDestination(unit: Unit) {
    findNavController().navigateToDirections(MyTicketsRoute.Factory.createDestination())
  }

  override fun onDestroyView() {
    val binding = binding as BaseTabsBinding
    // The adapter, listeners and mediator are released before super.onDestroyView, so none of them
    // stay attached to the destroyed view.
    binding.viewPager.adapter = null
    binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener)
    binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    tabMediator?.detach()
    tabMediator = null
    super.onDestroyView()
  }

}
