/*
 * Builds two fixed lists of step items, indexed from zero: a plain one and one with navigation
 * targets. Each call creates new lists.
 */
package app.drawinfo.steps

import items.HowToGetPrizeExpandedItem
import items.HowToGetPrizeTabItem
import items.NavigationTarget

class SyndicateStepsSource {

    companion object

    fun stepsWithoutTargets(): List<HowToGetPrizeTabItem> {
        // Three items, indices 0 to 2, each with the flag set to false.
        return (0..2).map { HowToGetPrizeTabItem(it, false) }
    }

    fun stepsWithTargets(): List<HowToGetPrizeExpandedItem> {
        return (0..3)
            .map {
                // Of indices 0 to 3, items 0 and 2 lead to branches, item 3 leads to web contact,
                // and item 1 gets no target.
                val target = when (it) {
                    0, 2 -> NavigationTarget.TO_BRANCHES
                    3 -> NavigationTarget.TO_WEB_CONTACT
                    else -> null
                }
                HowToGetPrizeExpandedItem(it, target)
            }
    }
}
