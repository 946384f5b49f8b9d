package cz.garrimex.loterie.user.errorreport

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.event.Event

/** The dialog names its view model by this name. */
typealias LayoutIds = ErrorReportViewModel

/**
 * The error report dialog: shows the report it was opened with; its close button leaves, its action button goes on.
 */
class ErrorReportViewModel : ViewModel() {

    val reportData = MutableLiveData<String>()
    val navigateBackEvent: LiveData<Event<Unit>> = MutableLiveData()
    val navigateToActionEvent: LiveData<Event<Unit>> = MutableLiveData()

    fun setArgs(reportData: String) {
        this.reportData.value = reportData
    }

    fun onCloseClick() {
        (navigateBackEvent as MutableLiveData).value = Event(Unit)
    }

    fun onActionClick() {
        (navigateToActionEvent as MutableLiveData).value = Event(Unit)
    }
}
