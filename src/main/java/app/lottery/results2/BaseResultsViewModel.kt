package app.lottery.results2

import androidx.lifecycle.MutableLiveData
import app.draw.model.TorlaLinNumbersItem
import app.draw3.Slot
import app.listeners3.TimeListener
import kotlinx.coroutines.CoroutineScope

/**
 * load, refresh and onTick do nothing here, so items and history stay unset unless a subclass fills them.
 */
open class BaseResultsViewModel(
    protected val coroutineScope: CoroutineScope
) : TimeListener {
    internal val items = MutableLiveData<List<Slot>>()

    internal val history = MutableLiveData<List<TorlaLinNumbersItem>>()

    open fun load(drawId : Long? = null, force : Boolean = false) {

    }

    open fun refresh(drawId : Long?) {

    }

    override fun onTick(time: Long, count: Int) {

    }
}
