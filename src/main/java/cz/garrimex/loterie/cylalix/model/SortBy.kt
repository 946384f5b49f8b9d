/*
 * Lists the two orders a result can be sorted by.
 */
package cz.garrimex.loterie.cylalix.model

import androidx.annotation.Keep

@Keep
enum class SortBy {
    SELECTION, NEWEST
}
