package app.ui.title

import androidx.annotation.StringRes
import app.resources3.StringIds
import app.syndicate5.SyndicateSort

/**
 * Maps [SyndicateSort] to the appropriate localized section title string resource.
 */
class SectionTitleMapper(section: SyndicateSort) {
    /** Title string resource ID for the given [section]. */
    @get:StringRes
    val titleResId: Int = when (section) {
        // The when has no else, so a new SyndicateSort value fails to compile until it gets a
        // title here.
        SyndicateSort.NEXT_DRAW -> StringIds.stringUpperH0
        SyndicateSort.BIGGEST_CYLALIX -> StringIds.stringUpperF0
        SyndicateSort.CLOSEST -> StringIds.stringUpperG0
    }
}
