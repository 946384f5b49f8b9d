/*
 * Feeds a ViewPager2 with one fragment per ticket tab, each made by the given factory. setTabs
 * replaces the whole list and redraws it. Item ids are category ordinals, so containsItem lets the
 * pager keep or drop saved fragments by category rather than by position.
 */
package mytickets

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.resources.ids.FragmentFactory
import product.MyTicketTab
import product.TicketCategory

class TicketTabsAdapter(
    fragment: Fragment,
    private val fragmentProvider: FragmentFactory
) : FragmentStateAdapter(fragment) {

    private val tabs: MutableList<MyTicketTab> = mutableListOf()

    fun getTabs(): List<MyTicketTab> = tabs

    fun getTabAt(position: Int): MyTicketTab? = tabs.getOrNull(position)

    fun setTabs(list: List<MyTicketTab>) {
        tabs.clear()
        tabs.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = tabs.size

    override fun getItemId(position: Int): Long = tabs[position].category.ordinal.toLong()

    override fun containsItem(itemId: Long): Boolean {
        // Turns an id back into its category through entries, the inverse of getItemId.
        val category = TicketCategory.entries[itemId.toInt()]
        return tabs.any { it.category == category }
    }

    override fun createFragment(position: Int): Fragment {
        val tab =  getTabAt(position) ?: error("Unknown position: $position")
        return fragmentProvider.createFragment(tab)
    }
}
