package app.update

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Hands the package installer's status, as InstallReceiver receives it, to the update dialog. One
 * instance for the app: the receiver writes it and UpdateDialogViewModel reads it.
 */
class InstallationStatusController {
    private val status = MutableStateFlow<Int?>(null)

    /** A PackageInstaller.STATUS_* value other than STATUS_PENDING_USER_ACTION. */
    fun handleStatus(status: Int) {
        this.status.value = status
    }

    fun progressFlow(): Flow<Int?> = status
}
