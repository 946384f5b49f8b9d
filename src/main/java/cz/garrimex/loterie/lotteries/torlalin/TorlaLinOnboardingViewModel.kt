package cz.garrimex.loterie.lotteries.torlalin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.event.Event

/** The Extra Renta onboarding sheet: its button closes it. */
class TorlaLinOnboardingViewModel : ViewModel() {

    val closeEvent = MutableLiveData<Event<Unit>>()

    fun onCloseClicked() {
        closeEvent.value = Event(Unit)
    }
}
