/*
 * Combines a list of choice options with the selected draw into one LiveData of options whose
 * state marks the selection. Each source stores its latest value and then triggers a rebuild.
 * Nothing is emitted until both sources have delivered at least once.
 */
package drawoptions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.items2.ChoiceOption
import app.items2.SingleChoiceOptionForDraw
import app.items2.SingleChoiceOptionForSubscription
import app.items2.SubscriptionOption
import cz.garrimex.loterie.ticketui.draw.model.drawoptions.DrawOptionsState
import lottery.rules.DrawName

internal class DrawOptionsViewModel(
    options: LiveData<List<ChoiceOption>>,
    selectedDrawName: LiveData<DrawName>,
) : MediatorLiveData<List<ChoiceOption>>() {

    private var options: List<ChoiceOption>? = null
    private var selectedDraw: DrawName? = null

    init {
        addSource(options) { updateOptions(it) }
        addSource(selectedDrawName) { updateSelection(it) }
    }

    private fun updateOptions(options: List<ChoiceOption>) {
        this.options = options
        rebuildOptions()
    }

    private fun updateSelection(selectedDraw: DrawName) {
        this.selectedDraw = selectedDraw
        rebuildOptions()
    }

    private fun rebuildOptions() {
        val options = this.options
        val selectedDraw = this.selectedDraw

        // Until both values have arrived, nothing is emitted. After that, every change re-maps the
        // whole list.
        if (options != null && selectedDraw != null) {
            this.value = options.map { option ->

                val state = when (option) {
                    is SubscriptionOption -> {
                        // Only subscription options can become SELECTED, when their drawName
                        // equals the selected draw. With draw X selected, a subscription for X is
                        // SELECTED and one for Y is NORMAL.
                        if (selectedDraw == option.drawName) {
                            DrawOptionsState.SELECTED
                        } else {
                            DrawOptionsState.NORMAL
                        }
                    }

                    else -> DrawOptionsState.NORMAL
                }

                when (option) {
                    is SingleChoiceOptionForDraw -> option.copy(state = state)
                    is SingleChoiceOptionForSubscription -> option.copy(state = state)
                    else -> option
                }
            }
        }
    }
}
