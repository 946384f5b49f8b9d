/*
 * Base for notifier queue entries. priority orders entries through priorityComparator. tags lists
 * the ids on which dismissById holds an entry back, and they default to knownCodes.
 */
package app.gaming.alerts

import api2.CodeGroupE
import app.di.ResourceIdsMain
import app.obvenor.CodeGroupC
import app.ids.Constants
import app.navigation3.ViewIds
import app.dalvirio.di.CodeGroup
import rating.CodeGroupB
import tutorial.Codes

sealed class GamingQueueEntry(val priority: Int, val tags: Set<Int> = knownCodes) {

    companion object {

        /**
         * Ascending, so priority 1 comes before 3 in a queue built with it. PriorityQueue gives no
         * fixed order among entries of equal priority.
         */
        val priorityComparator: Comparator<GamingQueueEntry> = Comparator { o1, o2 ->
            compareValues(o1.priority, o2.priority)
        }

        // Ids on which the next queued entry is held back
        val knownCodes = setOf(
            Codes.blockingId,
            Constants.blockingId1,
            Constants.blockingId2,
            Constants.blockingId3,
            Constants.blockingId4,
            Constants.blockingId5,
            Constants.blockingId6,
            Constants.blockingId7,
            Constants.blockingId8,
            Constants.blockingId9,
            Constants.blockingId10,
            Constants.blockingId11,
            ResourceIdsMain.blockingId,
            CodeGroup.blockingId,
            CodeGroupB.blockingId,
            ViewIds.blockingId1,
            CodeGroupC.blockingId,
            ViewIds.blockingId2,
            Constants.blockingId12,
            Constants.blockingId13,
            CodeGroupE.blockingId,
        )
    }


}
