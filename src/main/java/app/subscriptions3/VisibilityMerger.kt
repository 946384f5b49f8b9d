/*
 * Combines three boolean LiveData sources into one flag that is true only while content is ready,
 * no error is shown and the empty-filter message is hidden. Each source stores its latest value
 * and triggers a recomputation. For example, ready true, error false and empty filters true yields
 * false.
 */
package app.subscriptions3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class VisibilityMerger(
    contentVisible: LiveData<Boolean>,
    errorVisible: LiveData<Boolean>,
    emptyFiltersVisible: LiveData<Boolean>
) : MediatorLiveData<Boolean>() {

    init {
        addSource(contentVisible) { setContentVisible(it) }
        addSource(errorVisible) { setErrorVisible(it) }
        addSource(emptyFiltersVisible) { setEmptyFiltersVisible(it) }
    }

    /**
     * These start null and are assigned after the init block; sources deliver only once this
     * mediator has an active observer, so nothing is written before then.
     */
    private var contentVisible: Boolean? = null
    private var errorVisible: Boolean? = null
    private var emptyFiltersVisible: Boolean? = null

    private fun setContentVisible(visible: Boolean?) {
        contentVisible = visible
        updateVisibility()
    }

    private fun setErrorVisible(visible: Boolean?) {
        errorVisible = visible
        updateVisibility()
    }

    private fun setEmptyFiltersVisible(visible: Boolean?) {
        emptyFiltersVisible = visible
        updateVisibility()
    }

    // Emits only once every source has delivered a value
    private fun updateVisibility() {
        if (contentVisible != null && errorVisible != null && emptyFiltersVisible != null) {
            value = contentVisible == true && errorVisible == false && emptyFiltersVisible == false
        }
    }
}
