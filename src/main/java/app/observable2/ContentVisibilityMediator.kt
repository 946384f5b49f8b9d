package app.observable2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Determines whether the content should be visible.
 *
 * Content is visible if `contentVisibleSource` is resolved to true and
 * `drawTypesSource` holds more than one item.
 * */
class ContentVisibilityMediator(
    contentVisibleSource: LiveData<Boolean>,
    drawTypesSource: LiveData<List<*>>,
) : MediatorLiveData<Boolean>() {

    /**
     * Null means the source has not emitted yet.
     */
    private var contentVisible: Boolean? = null
    private var drawCount: Int? = null

    init {
        addSource(contentVisibleSource) { newValue ->
            updateContentVisible(newValue)
        }
        addSource(drawTypesSource) { newValue ->
            updateDrawCount(newValue)
        }
    }

    private fun updateContentVisible(newValue: Boolean?) {
        contentVisible = newValue
        refreshVisibility()
    }

    private fun updateDrawCount(newValue: List<*>) {
        this.drawCount = newValue.size
        refreshVisibility()
    }

    private fun refreshVisibility() {
        val m = contentVisible
        val d = drawCount
        // The value stays false until both sources have emitted; it is visible only with more than
        // one draw type.
        val v = if (m == null || d == null) null else m && d > 1
        value = v ?: false
    }
}
