/*
 * Fetches update metadata and streams APK downloads. checkForUpdate pings with a five-second
 * limit, then fetches the update document and hands its updateResponse to the injected
 * UpdateChecker. streamUpdates wraps the API's download flow in UpdateFlow, whose collector passes
 * each ResponseBody to ApkDownloader with two caller-owned state flows and emits the resulting
 * string downstream. The companion exposes the exception types treated as retryable.
 */
package app.update

import cz.garrimex.loterie.update.model.Update
import download.DownloadProgress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withTimeout
import okhttp3.ResponseBody
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlin.time.Duration.Companion.seconds

/**
 * UpdateRepository.kt
 */
class UpdateRepository(
    private val apiServices: UpdateApi,
    private val updateComposer: UpdateChecker,
    private val netAvailabilityServices: PingService,
    private val fileStorage: ApkDownloader
) {

    companion object {
        /**
         * Unresolved hosts, socket and general timeouts, and failed connections count as
         * retryable; callers read the list through getRetryableExceptions.
         */
        private val retryableExceptions = listOf(
            UnknownHostException::class,
            SocketTimeoutException::class,
            java.util.concurrent.TimeoutException::class,
            ConnectException::class

        )

        fun getRetryableExceptions() = retryableExceptions
    }

    suspend fun checkForUpdate(currentVersion: Int): Update {
        // withTimeout throws TimeoutCancellationException if the ping takes longer than five
        // seconds, which aborts the check before the document fetch starts.
        val isConnectionAvailable = withTimeout(5.seconds) {
            netAvailabilityServices.ping().isSuccessful
        }
        val firestoreDocument = apiServices.fetchUpdateDialog()

        return updateComposer.checkUpdate(
            firestoreDocument.updateResponse,
            currentVersion
        )
    }

    /**
     * storeFlow becomes UpdateFlow's progressState and storeInstallElapsedTime its errorState, so
     * the caller observes what ApkDownloader writes into them.
     */
    suspend fun streamUpdates(downloadUrl: String, storeFlow: MutableStateFlow<DownloadProgress?>, storeInstallElapsedTime: MutableStateFlow<Long?>) = UpdateFlow(
        responses = apiServices.downloadFile(downloadUrl),
        storeFlow, storeInstallElapsedTime
    )

    inner class UpdateFlow(
        private val responses: Flow<ResponseBody>,
        private val progressState: MutableStateFlow<DownloadProgress?>,
        private val errorState: MutableStateFlow<Long?>,
    ) : Flow<String> {

        override suspend fun collect(collector: FlowCollector<String>) {
            // Collection is delegated to responses; each body it emits goes through the adapter
            // below, and results reach the collector in the same order.
            responses.collect(UpdateFlowCollector(collector))
        }

        inner class UpdateFlowCollector(
            private val downstream: FlowCollector<String>
        ) : FlowCollector<ResponseBody> {

            override suspend fun emit(updateResponse: ResponseBody) {
                // download suspends until it returns a string, so downstream receives exactly one
                // result per ResponseBody, after that body has been handled.
                val downloadResponses = fileStorage.download(updateResponse, progressState, errorState)
                downstream.emit(downloadResponses)
            }
        }
    }

}
