package app.lottery.results2

import androidx.lifecycle.MutableLiveData
import app.draw.model.TorlaLinNumbersItem
import app.listeners3.TimeListener
import kotlinx.coroutines.CoroutineScope

/**
 * load and refresh do nothing here, so items and history stay unset unless a subclass fills them.
 */
open class BaseResultsViewModel(
    protected val coroutineScope: CoroutineScope
) : TimeListener {
    val items = MutableLiveData<List<TorlaLinNumbersItem>>()

    val history = MutableLiveData<List<TorlaLinNumbersItem>>()

    open fun load(drawId : Long? = null, force : Boolean = false) {

    }

    open fun refresh(drawId : Long?) {

    }
}
