package analytics2

import java.util.ArrayList
import java.util.concurrent.TimeUnit

class PageHistory {

    private val pages = ArrayList<String>()
    private var startTime: Long? = null

    /**
     * Pages joined in visit order, e.g. ["home", "detail"] gives "home/detail"; empty history
     * gives "".
     */
    val path: String
        get() = pages.map { it }.joinToString("/")

    // Seconds since the first page was recorded, or null when nothing was recorded yet
    val elapsedSeconds: Int?
        get() {
            if (startTime == null) return null
            // Local copy lets the nullable var property be used as a non-null Long.
            val startTime = startTime as Long
            // Whole seconds, truncated: 1999 ms elapsed gives 1.
            return (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - startTime)).toInt()
        }

    fun getPageCount(): Int {
        return pages.size
    }

    fun clear() {
        pages.clear()
        // Resetting startTime makes the next added page restart the timer.
        startTime = null
    }

    // The first page starts the timer; a page equal to the last one is not added again
    fun addPage(page: String?) {
        if (page == null) return
        if (pages.isEmpty()) {
            startTime = System.currentTimeMillis()
            pages += page
            return
        }
        if (pages.last() != page) {
            pages += page
        }
    }
}
