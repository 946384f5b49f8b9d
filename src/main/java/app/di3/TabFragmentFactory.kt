/*
 * Maps a ticket tab to the fragment that shows it, choosing by the tab's category. Only the bet
 * and favourite branches pass the tab's initial filter on; the other three categories ignore it.
 */
package app.di3

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.defaults.BundleDefaults
import app.resources.ids.FragmentFactory
import cz.garrimex.loterie.selbelor.evtavio.list.EvtaVioListFragment
import cz.garrimex.loterie.selbelor.myfavourite.list.MyFavouriteBetsListFragment
import cz.garrimex.loterie.subscriptions.list.MySubscriptionsFragment
import cz.garrimex.loterie.cylalix.evtavio.list.MyCylalixFragment
import product.MyTicketTab
import product.TicketCategory

internal class TabFragmentFactory : FragmentFactory {

    /**
     * The when has no else branch, so a new TicketCategory value needs its own branch here before
     * this expression compiles again.
     */
    override fun createFragment(tab: MyTicketTab): Fragment =
        when (tab.category) {
            // Bet lists take the filter through their factory method, while favourites get a
            // bundle set directly below.
            TicketCategory.BET -> EvtaVioListFragment.newInstance(tab.initialFilter)

            TicketCategory.FAVOURITE -> MyFavouriteBetsListFragment().apply {
                // The filter reaches favourites under the "lotteryTag" key. A null filter sends a
                // null bundle to orDefault.
                arguments = BundleDefaults.orDefault(tab.initialFilter?.let { bundleOf("lotteryTag" to it) })
            }

            TicketCategory.CYLALIX -> MyCylalixFragment()

            TicketCategory.SUBSCRIPTION -> MySubscriptionsFragment()

            TicketCategory.SCANNED -> cz.garrimex.loterie.scan.myscanned.list.MyScannedListFragment()
        }
}
