package app.lottery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** True while the game's content shows and its sound is on: the screen may play its sounds. */
class ScreenVisibilityLiveData(
    contentVisible: LiveData<Boolean>,
    soundOn: LiveData<Boolean>,
) : MediatorLiveData<Boolean>() {
    init {
        val update = { _: Boolean -> value = contentVisible.value == true && soundOn.value == true }
        addSource(contentVisible, update)
        addSource(soundOn, update)
    }
}
