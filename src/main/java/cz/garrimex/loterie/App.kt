/*
 * Application subclass that runs process startup in a fixed order inside onCreate. It initializes
 * context helpers and the tracking dispatcher, then starts background tag and topic migrations. It
 * then sets up WebView, Sentry and the biometric prompt texts, forces light mode and registers the
 * notification channel. The four lateinit fields must be assigned before onCreate reaches the
 * calls that read them, or Kotlin throws UninitializedPropertyAccessException. The image loader is
 * also handed to Coil through ImageLoaderFactory.
 */
package cz.garrimex.loterie

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.webkit.WebViewCompat
import app.di4.BaseApplication
import app.di4.R
import app.lottery.push.PushSettingsRepository
import app.push.PushRepository
import app.tracking2.TrackingDispatcher
import biometric.BiometricConfig
import coil.ImageLoader
import coil.ImageLoaderFactory
import io.getlime.security.powerauth.biometry.BiometricAuthentication
import io.sentry.Hint
import io.sentry.SentryEvent
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.performance.AppStartMetrics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import resources.StringIds
import startup.ContextInitializer
import tagconfig.TagsConfig
import tags.TagsManager

class App : BaseApplication(), ImageLoaderFactory {

    lateinit var migrator: PushSettingsRepository
    lateinit var pushRepository: PushRepository
    lateinit var imageLoader: ImageLoader
    lateinit var executorsAggregator: TrackingDispatcher

    /**
     * Coil asks for its loader here, so imageLoader must be set before the first image request.
     */
    override fun newImageLoader(): ImageLoader {
        return imageLoader
    }

    override fun onCreate() {
        // This call sits before super.onCreate and the post-create call sits last, so the recorded
        // start span covers all startup work.
        AppStartMetrics.onApplicationCreate(this)
        super.onCreate()
        ContextInitializer.initialize(applicationContext)
        initExecutors()
        launchMigrations()
        configureWebView()
        initSentry()
        initTracking()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        createNotificationChannels()
        AppStartMetrics.onApplicationPostCreate(this)
    }

    private fun createNotificationChannels() {
        // Notification channels exist only from API 26. On older devices the method does nothing.
        // Creating a channel with an existing id does not create a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            val id = getString(R.string.notification_channel_id)
            val name = getString(R.string.notification_channel_name)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(id, name, importance)
            mChannel.setShowBadge(true)
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(mChannel)
        }
    }

    /**
     * Only installs the localized texts for the biometric prompt into the global
     * BiometricAuthentication config. It does not touch executorsAggregator.
     */
    private fun initTracking() {
        val config = BiometricConfig
            .ConfigBuilder().apply {
                setTextConfig(
                    BiometricConfig.TextConfig(
                        StringIds.cancel,
                        StringIds.important,
                        StringIds.reSettings,
                        StringIds.bioMetricNotReady,
                        StringIds.useBioVerification,
                        StringIds.useBiometrics,
                        StringIds.verificationUnsuccessful,
                        StringIds.verificationRecognized,
                        StringIds.verificationAuth,
                        StringIds.verificationFailed,
                    )
                )
            }.build()

        BiometricAuthentication.setConfig(config)
    }

    private fun initExecutors() {
        TagsManager.init(TagsConfig(false))

        // This needs executorsAggregator to be assigned already, because initExecutors runs early
        // in onCreate.
        executorsAggregator.initialize(this)
    }

    private fun launchMigrations() {
        // The coroutine runs without blocking onCreate, so startup continues before migration
        // finishes. Inside it, forced topics are subscribed only after updateAllTags returns.
        CoroutineScope(SupervisorJob()).launch {
            migrator.updateAllTags()
            pushRepository.subscribeForcedTopics()
        }
    }

    private fun initSentry() {
        SentryAndroid.init(this) { options: SentryAndroidOptions ->
            options.environment = "production"

            // The callback returns every event unchanged, so nothing is filtered or dropped before
            // sending.
            options.beforeSend = SentryOptions.BeforeSendCallback { event: SentryEvent, _: Hint -> event }
        }
    }

    private fun configureWebView() {
        setWebViewDataSuffix()
        // The package info is null when no WebView provider is available. In that case the
        // debugging flag is left untouched.
        val pckgInfo = WebViewCompat.getCurrentWebViewPackage(applicationContext)
        if (pckgInfo != null) {
            WebView.setWebContentsDebuggingEnabled(false)
        }
    }

    private fun setWebViewDataSuffix() {
        // From API 28 a WebView data directory cannot be shared between processes. Only secondary
        // processes, whose name differs from the package name, get a suffix, and the main process
        // keeps the default directory. This must run before any WebView is created in the process,
        // which is why configureWebView calls it first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }
}
