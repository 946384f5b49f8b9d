/*
 * Merges a LiveData of size options with a LiveData of the chosen size and emits the option list,
 * marking as selected every item whose size equals the chosen one.
 */
package app.syndicate3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import cz.garrimex.loterie.ticket.syndicate.SyndicateSize

class SyndicateSizeMediator(
    possibleSizes: LiveData<List<SyndicateSizeItem>>,
    selectedSize: LiveData<SyndicateSize>,
) : MediatorLiveData<List<SyndicateSizeItem>>() {

    private var sizes: List<SyndicateSizeItem>? = null
    private var selectedSize: SyndicateSize? = null

    init {
        addSource(possibleSizes) {
            sizes = it
            refresh()
        }
        addSource(selectedSize) {
            this.selectedSize = it
            refresh()
        }
    }

    private fun refresh() {
        val sizes = this.sizes
        val selectedSize = this.selectedSize
        // Nothing is emitted until both sources have delivered non-null values; after that, any
        // update from either source rebuilds the list. For example, options [S, M, L] with M
        // chosen give selected flags [false, true, false].
        if (sizes != null && selectedSize != null) {
            value = sizes.map {
                // copy keeps all other fields, so only the selected flag is recomputed from the
                // latest values.
                it.copy(selected = it.syndicateSize == selectedSize)
            }
        }
    }
}
