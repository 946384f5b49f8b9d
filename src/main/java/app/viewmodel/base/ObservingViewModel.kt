/*
 * Observes every stream inherited from BaseViewModel with observeForever, which needs no lifecycle
 * owner. Each value is passed on to its own private handler.
 */
package app.viewmodel.base

import androidx.lifecycle.Observer

class ObservingViewModel : BaseViewModel() {

    /**
     * Runs after BaseViewModel's property initializers, so all five streams exist here.
     * observeForever must be called on the main thread, so this class must be constructed there.
     */
    init {
        tertiaryLive.observeForever(ObserverAdapter { count: Int ->
            onFirstCountChanged(count)
        })

        sideLive.observeForever(ObserverAdapter { count: Int ->
            onSecondCountChanged(count)
        })

        combinedLive.observeForever(ObserverAdapter { flag: Boolean ->
            onFirstFlagChanged(flag)
        })

        largeCountLive.observeForever(ObserverAdapter { flag: Boolean ->
            onSecondFlagChanged(flag)
        })

        mergedLive.observeForever(ObserverAdapter { count: Int ->
            onThirdCountChanged(count)
        })
    }

    private fun onFirstCountChanged(count: Int) = Unit
    private fun onSecondCountChanged(count: Int) = Unit
    private fun onFirstFlagChanged(flag: Boolean) = Unit
    private fun onSecondFlagChanged(flag: Boolean) = Unit
    private fun onThirdCountChanged(count: Int) = Unit

    /**
     * Adapts a Kotlin function to the Observer interface; each registration above creates its own
     * instance.
     */
    private class ObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T> {
        override fun onChanged(value: T) {
            function(value)
        }

    }
}
