package app.productpage

import app.resources3.SyndicateRepository
import app.syndicate.signpost.SyndicateViewModel
import app.syndicate5.HiddenItem
import app.syndicate5.OpenAllCylalixItem
import app.syndicate5.Rankable
import app.syndicate5.SignPostItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class CylalixViewModel(
    cylalixRepository: SyndicateRepository,
    coroutineScope: CoroutineScope
) : SyndicateViewModel(cylalixRepository, coroutineScope) {
    /**
     * Holds the default SignPostItem until the first game-state value arrives.
     */
    private val progress = MutableStateFlow<Rankable>(SignPostItem())
    /**
     * Starts as HiddenItem until game state or an error sets it.
     */
    private val selection = MutableStateFlow<Rankable>(HiddenItem)

    init {
        // observeForever has no lifecycle owner, so this observer stays registered and both flows
        // update on every game-state change.
        getGameState().observeForever {
            // A null gameState value throws here because of the cast.
            progress.value = SignPostItem(it as Int)
            selection.value = OpenAllCylalixItem(it)
        }
        getTagLiveData().observeForever { }
    }

    /**
     * On a failure, both flows are overwritten: progress gets -1 and selection gets an item built
     * from null, replacing any earlier game-state values.
     */
    override fun onError(throwable: Throwable) {
        progress.value = SignPostItem(-1)
        selection.value = OpenAllCylalixItem(null)
    }

    /**
     * Returns the mutable flow itself, so callers can also write to it.
     */
    fun getSelection(): MutableStateFlow<Rankable> {
        return selection
    }

    fun getProgress(): MutableStateFlow<Rankable> {
        return progress
    }
}
