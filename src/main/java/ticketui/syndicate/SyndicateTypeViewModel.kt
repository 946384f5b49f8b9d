/*
 * Merges three LiveData sources (lottery, possible syndicate types and selected type) into a list
 * with one item per possible type. The item matching the selected type is flagged. Each source
 * stores its latest value and triggers a rebuild. Nothing is emitted until all three have
 * delivered a value.
 */
package ticketui.syndicate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.syndicate.SyndicateType

class SyndicateTypeViewModel(
    lotteryTag: LiveData<LotteryTag>,
    possibleTypes: LiveData<List<SyndicateType>>,
    selectedType: LiveData<SyndicateType>
) : MediatorLiveData<List<SyndicateTypeItem>>() {

    /**
     * Each field holds the latest value from its source and stays null until that source first
     * emits.
     */
    private var lotteryTag: LotteryTag? = null
    private var possibleTypes: List<SyndicateType>? = null
    private var selectedType: SyndicateType? = null

    init {
        addSource(lotteryTag) { applyLotteryTag(it) }
        addSource(possibleTypes) { applyPossibleTypes(it) }
        addSource(selectedType) { applySelectedType(it) }
    }

    private fun applyLotteryTag(lotteryTag: LotteryTag) {
        this.lotteryTag = lotteryTag
        rebuildItems()
    }

    private fun applyPossibleTypes(possibleTypes: List<SyndicateType>) {
        this.possibleTypes = possibleTypes
        rebuildItems()
    }

    private fun applySelectedType(selectedType: SyndicateType) {
        this.selectedType = selectedType
        rebuildItems()
    }

    private fun rebuildItems() {
        // Returns early while any input is missing, so a partial list is never published.
        val lotteryTag = this.lotteryTag ?: return
        val possibleTypes = this.possibleTypes ?: return
        val selectedType = this.selectedType ?: return

        // For types [A, B, C] with B selected, the items are flagged false, true, false. If the
        // selected type is not among them, no item is flagged.
        value = possibleTypes.map {
            SyndicateTypeItem(it, lotteryTag, selectedType == it)
        }
    }
}
