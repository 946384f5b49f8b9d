package app.productpage

import app.resources3.SyndicateRepository
import app.syndicate.signpost.SyndicateViewModel
import app.syndicate5.HiddenItem
import app.syndicate5.OpenAllCylalixItem
import app.syndicate5.SignPostItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class CylalixViewModel(
    cylalixRepository: SyndicateRepository,
    coroutineScope: CoroutineScope
) : SyndicateViewModel(cylalixRepository, coroutineScope) {
    /**
     * Placeholders give collectors a value before gameState first emits.
     */
    private val progress = MutableStateFlow<Any>(SignPostItem())
    private val selection = MutableStateFlow<Any>(HiddenItem)

    init {
        gameState.observeForever {
            // A null gameState value throws here because of the non-null assertion.
            progress.value = SignPostItem(it!!)
            selection.value = OpenAllCylalixItem(it)
        }
        tagLiveData.observeForever { }
    }

    override fun onError(throwable: Throwable) {
        // Errors replace the last state with progress -1 and a null selection.
        progress.value = SignPostItem(-1)
        selection.value = OpenAllCylalixItem(null)
    }

    fun getSelection(): MutableStateFlow<Any> {
        return selection
    }

    fun getProgress(): MutableStateFlow<Any> {
        return progress
    }
}
