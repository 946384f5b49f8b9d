/*
 * Reads the Play install referrer and passes it to a callback only when it mentions fb or
 * facebook. fetchInstallReferrer checks a flag in shared preferences; only if it is unset does it
 * open an InstallReferrerClient connection, whose listener reads the referrer, sets the flag and
 * closes the client. Once set, the flag stops later launches from querying again.
 */
package app.links2

import android.content.Context
import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.facebook.g_2
import guard.CrashGuard

object RatingRepository {
    interface ReferrerCallback {
        fun onReferrerReceived(referrer: String?)
    }

    class ReferrerConnectionListener(
        private val client: InstallReferrerClient,
        private val callback: ReferrerCallback
    ) : InstallReferrerStateListener {
        /**
         * Only OK and FEATURE_NOT_SUPPORTED set the flag; any other result just closes the
         * connection, so the next fetch call tries again.
         */
        override fun onInstallReferrerSetupFinished(result: Int) {
            if (CrashGuard.isDisabled(this)) return
            try {
                when (result) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        val details: ReferrerDetails
                        try {
                            details = client.installReferrer
                        } catch (e: RemoteException) {
                            // When reading fails, the flag stays unset and the callback is
                            // skipped, which leaves a retry for a later fetch.
                            try { client.endConnection() } catch (ex: Exception) { }
                            return
                        }
                        val referrer = details.installReferrer

                        // This is a substring match, so a referrer such as utm_source=fb_ads
                        // passes, while a null referrer fails both checks and the callback never
                        // receives null.
                        if (referrer?.contains("fb") == true || referrer?.contains("facebook") == true) {
                            callback.onReferrerReceived(referrer)
                        }
                        // The flag is set even when the referrer did not match, so a non-matching
                        // referrer is never read again.
                        markReferrerUpdated()
                    }

                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> markReferrerUpdated()
                }

                try {
                    client.endConnection()
                } catch (e: Exception) {
                    // Ignore disconnection errors
                }
            } catch (t: Throwable) {
                CrashGuard.handleThrowable(t, this)
            }
        }

        /**
         * A disconnect starts no reconnection.
         */
        override fun onInstallReferrerServiceDisconnected() {
        }
    }

    @JvmStatic
    fun fetchInstallReferrer(callback: ReferrerCallback) {
        if (!isReferrerUpdated()) {
            startReferrerConnection(callback)
        }
    }

    private fun markReferrerUpdated() {
        g_2.m()
            .getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("is_referrer_updated", true)
            .apply()
    }

    private fun startReferrerConnection(callback: ReferrerCallback) {
        val client = InstallReferrerClient.newBuilder(g_2.m()).build()
        val listener = ReferrerConnectionListener(client, callback)
        try {
            client.startConnection(listener)
        } catch (e: Exception) {
        }
    }

    private fun isReferrerUpdated(): Boolean {
        return g_2.m()
            .getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
            .getBoolean("is_referrer_updated", false)
    }
}
