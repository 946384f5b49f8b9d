/*
 * Joins two Boolean LiveData sources into one that is true only while both last values are true.
 * Each source stores its latest value in a field and calls updateOutput, so output is recomputed
 * on every change of either.
 */
package app.board.items

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class VisibilityMediator(isContentVisible: LiveData<Boolean>, condition: LiveData<Boolean>) : MediatorLiveData<Boolean>() {

    private var contentVisible: Boolean? = null
    private var condition: Boolean? = null

    init {
        addSource(isContentVisible, Observer(::onContentVisibleChanged))
        addSource(condition, Observer(::onConditionChanged))
    }

    private fun onContentVisibleChanged(visible: Boolean?) {
        contentVisible = visible
        updateOutput()
    }

    private fun onConditionChanged(value: Boolean?) {
        condition = value
        updateOutput()
    }

    // Emits false until both sources have delivered a value.
    private fun updateOutput() {
        val v = contentVisible
        val vv = condition
        // Content true with condition false gives false, and a later null from either source also
        // gives false.
        setValue((if (v != null && vv != null) v && vv else null) ?: false)
    }
}
