package cz.garrimex.loterie.info.report

import android.os.Build
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.di7.launchSafely
import app.info.NotificationConfigProvider
import app.preferences.UserRepository
import cz.garrimex.loterie.R
import device.DeviceName
import kotlinx.coroutines.flow.first

/** One row of the report: what it is and its value. */
data class ReportItem(@StringRes val label: Int, val value: String)

/**
 * The problem report (ReportFragment): the facts that a report to support carries (the app's version, Android's,
 * the device and, for a logged-in player, the player's id); its send button hands the report on (sendEvent).
 */
class ReportViewModel(
    configuration: NotificationConfigProvider,
    deviceName: DeviceName,
    userRepository: UserRepository,
) : ViewModel() {

    private val device = listOf(
        ReportItem(R.string.report_app_version, configuration.appVersion()),
        ReportItem(R.string.report_android_version, Build.VERSION.RELEASE.orEmpty()),
        ReportItem(R.string.report_device, deviceName.getDeviceName()),
    )

    val reportItems: LiveData<List<ReportItem>> = MutableLiveData(device)

    val sendEvent: LiveData<Event<Unit>> = MutableLiveData()

    init {
        // The player's id joins the rows once the stored player is read.
        viewModelScope.launchSafely {
            userRepository.observeState().first().playerId?.let {
                (reportItems as MutableLiveData).value = device + ReportItem(R.string.report_player_id, it)
            }
        }
    }

    fun onSendClick() {
        (sendEvent as MutableLiveData).value = Event(Unit)
    }
}
