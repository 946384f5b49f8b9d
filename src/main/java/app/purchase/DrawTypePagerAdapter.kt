/*
 * Pages one fragment per DrawType, each built by the subclass through createDrawTypeFragment with
 * the shared TicketFlow. The list starts empty, and setDrawTypes replaces it whole and redraws
 * every page.
 */
package app.purchase

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import cz.garrimex.loterie.ticketui.draw.model.drawtype.DrawType
import cz.garrimex.loterie.ticketui.flow.TicketFlow

/**
 * Tab pager adapter with changeable fragment items
 */
abstract class DrawTypePagerAdapter(
    fragment: Fragment,
    private val ticketFlow: TicketFlow
) : FragmentStateAdapter(fragment) {

    abstract fun createDrawTypeFragment(ticketFlow: TicketFlow, drawType: DrawType): SubscriptionsFragment<*>

    private val drawTypes = ArrayList<DrawType>()

    override fun getItemCount(): Int {
        return drawTypes.size
    }

    /**
     * Ids come from each DrawType's hashCode, and containsItem matches by the same rule. This lets
     * FragmentStateAdapter tell which saved fragments still belong to the list after setDrawTypes.
     */
    override fun getItemId(position: Int): Long {
        return drawTypes[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return drawTypes.any { it.hashCode().toLong() == itemId }
    }

    override fun createFragment(position: Int): Fragment {
        val drawType = drawTypes.getOrNull(position)
        // A position beyond the list throws IllegalStateException here, while getDrawType returns
        // null for the same position.
        checkNotNull(drawType) { "Unknown position: $position" }
        return createDrawTypeFragment(ticketFlow, drawType)
    }

    fun getDrawType(position: Int): DrawType? {
        return drawTypes.getOrNull(position)
    }

    fun setDrawTypes(newDrawTypes: List<DrawType>) {
        drawTypes.clear()
        drawTypes.addAll(newDrawTypes)
        notifyDataSetChanged()
    }

}
