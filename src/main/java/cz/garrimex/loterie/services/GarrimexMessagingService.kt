/*
 * Receives push messages and picks, per message, whether to update remote-config state, show a
 * rich campaign notification, or show a plain notification that opens the splash screen with a
 * deeplink. handleMessageData tests the data map in a fixed order and the first match wins; only
 * the fallback branch runs in a coroutine, where it parses a lottery payload and resolves it to a
 * link. Both notification paths use the same channel, small icon and accent colour. Every message
 * is handed to the tracking dispatcher after it has been handled.
 */
package cz.garrimex.loterie.services

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.config3.RemoteConfigStateStore
import app.di7.launchSafely
import app.design.R as DesignR
import app.messaging.BaseMessagingService
import app.resources.R
import app.tracking2.TrackingDispatcher
import app.tracking.exponea.ExponeaNotification
import app.tracking.exponea.ExponeaAttributesUtils
import app.ui.util.resolvePushTag
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParseException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import java.io.IOException
import cz.garrimex.loterie.splashscreen.SplashScreenActivity
import cz.garrimex.loterie.tracking.executor.exponea.model.ExponeaPayload
import exponea.ExponeaRemoteMessageParser
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class GarrimexMessagingService : BaseMessagingService() {

    /**
     * Looked up on each access rather than stored; both kinds of notification use it as their
     * sound.
     */
    private val defaultSoundUri
        get() = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

    /**
     * These lateinit fields have no default and must be assigned before the first message arrives,
     * or reading one throws UninitializedPropertyAccessException.
     */
    internal lateinit var remoteConfigPushHandler: RemoteConfigStateStore
    lateinit var coroutineScope: CoroutineScope
    lateinit var pushPayloadAdapter: JsonAdapter<LotteryPushPayload>
    lateinit var mapAdapter: JsonAdapter<Map<*, *>>
    lateinit var executorsAggregator: TrackingDispatcher
    lateinit var exponeaRemoteMessageParser: ExponeaRemoteMessageParser

    private fun handleMessageData(remoteMessage: RemoteMessage) {
        // Parsed before the when so the result can be both tested and reused; a config-state
        // message is still parsed here even though its own branch wins.
        val exponeaNotification = exponeaRemoteMessageParser.parse(remoteMessage.data)
        when {
            remoteConfigPushHandler.hasConfigState(remoteMessage.data) -> {
                // Config-state messages only set the force-fetch flag and show no notification.
                remoteConfigPushHandler.updateForceFetchFlag(remoteMessage.data)
            }
            exponeaNotification != null -> {
                showExponeaNotification(exponeaNotification, remoteMessage)
            }
            remoteMessage.data["action"] == "deeplink" -> {
                // An explicit deeplink action takes its link straight from the url key; if that
                // key is absent the link is null.
                handleDeeplink(remoteMessage, remoteMessage.data["url"])
            }
            else -> {
                // Fallback: if parsing fails the link is null, and the notification still shows,
                // only without a deeplink extra.
                coroutineScope.launchSafely {
                    val pushPayload = parsePushPayload(remoteMessage)
                    val link = pushPayload?.let { resolvePushTag(it) }
                    handleDeeplink(remoteMessage, link)
                }
            }
        }
    }

    private fun parsePushPayload(remoteMessage: RemoteMessage): LotteryPushPayload? {
        return try {
            // The flat string data map is re-serialised to JSON so the generated adapter can read
            // the pushType and game keys. Parse and data errors yield null.
            pushPayloadAdapter.fromJson(mapAdapter.toJson(remoteMessage.data))
        } catch (exception: JsonParseException) {
            null
        } catch (exception: JsonDataException) {
            null
        } catch (exception: IOException) {
            null
        }
    }

    /**
     * Links whose scheme starts with http, so http and https, open in a viewer; anything else,
     * including a url that fails to parse or has no scheme, opens the splash screen with the whole
     * payload attached.
     */
    private fun buildPendingIntent(exponeaPayload: ExponeaPayload): PendingIntent {
        val parsedUri = runCatching { Uri.parse(exponeaPayload.url) }.getOrNull()
        val intent = if (parsedUri?.scheme?.startsWith("http") == true) {
            Intent(Intent.ACTION_VIEW, parsedUri)
        } else {
            createSplashIntent("ARG_EXPONEA_PAYLOAD", exponeaPayload)
        }
        // FLAG_IMMUTABLE exists only from API 23, so older devices pass no flags.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_IMMUTABLE
        } else 0
        // A random request code keeps each intent distinct; with a fixed code, intents that differ
        // only in extras would share one PendingIntent.
        return PendingIntent.getActivity(this, Random.nextInt(), intent, flags)
    }

    private fun createSplashIntent(key: String, payload: Parcelable?) =
        Intent(this, SplashScreenActivity::class.java).apply {
            // CLEAR_TASK together with NEW_TASK starts the splash screen in a fresh task, dropping
            // whatever the app had open.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra(key, payload)
        }

    private fun showNotification(intent: Intent, title: String, body: String) {
        // Unlike the campaign path, this intent is one-shot and can be used only once.
        val pendingIntentFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        } else PendingIntent.FLAG_ONE_SHOT

        val pendingIntent =
            PendingIntent.getActivity(this, Random.nextInt(), intent, pendingIntentFlags)

        val largeIcon = BitmapFactory.decodeResource(resources, R.mipmap.ic_notification_large)

        val builder = NotificationCompat.Builder(this, getString(R.string.notification_channel_id))
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(ContextCompat.getColor(this, DesignR.color.notification_accent))
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentIntent(pendingIntent)
            .setLargeIcon(largeIcon)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(body)
            )
            .setContentTitle(title)
            .setContentText(body)

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as? NotificationManager
        // The fixed id 0 means each new plain notification replaces the previous one instead of
        // stacking.
        notificationManager?.notify(0, builder.build())
    }

    private fun handleDeeplink(remoteMessage: RemoteMessage, deeplink: String?) {
        remoteMessage.withNotificationData { title, body ->
            showDeeplinkNotification(deeplink, title, body)
        }
    }

    /**
     * Runs action only when the message carries a notification block with both a title and a body;
     * data-only messages, or ones missing either field, show nothing.
     */
    private fun RemoteMessage.withNotificationData(action: (title: String, message: String) -> Unit) {
        notification?.run {
            val title = title
            val body = body
            if (title != null && body != null) {
                action(title, body)
            }
        }
    }

    /**
     * A null deeplink still opens the splash screen, with a null ARG_PUSH_PAYLOAD extra.
     */
    private fun showDeeplinkNotification(deeplink: String?, title: String, body: String) {
        showNotification(
            createSplashIntent("ARG_PUSH_PAYLOAD", deeplink?.let { DeeplinkPushPayload(it) }),
            title, body
        )
    }

    private fun showExponeaNotification(
        exponeaNotification: ExponeaNotification,
        remoteMessage: RemoteMessage
    ) {
        // Priority follows the message: high FCM priority maps to PRIORITY_HIGH, and any other
        // priority maps to PRIORITY_DEFAULT.
        val builder = NotificationCompat.Builder(this, getString(R.string.notification_channel_id))
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(exponeaNotification.title)
            .setContentText(exponeaNotification.message)
            .setColor(ContextCompat.getColor(this, DesignR.color.notification_accent))
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setPriority(
                if (remoteMessage.priority == RemoteMessage.PRIORITY_HIGH) NotificationCompat.PRIORITY_HIGH
                else NotificationCompat.PRIORITY_DEFAULT
            )
        // Each button gets its own PendingIntent built from its payload; if buttons is null no
        // actions are added, and if payload is null there is no content intent.
        exponeaNotification.buttons?.forEach { button ->
            val action = NotificationCompat.Action.Builder(
                null,
                button.label,
                buildPendingIntent(button.payload)
            ).build()
            builder.addAction(action)
        }
        exponeaNotification.payload?.let { payload ->
            builder.setContentIntent(
                buildPendingIntent(payload)
            )
        }
        // With an image, the bitmap is shown expanded and as the large icon, and the large icon is
        // hidden in expanded view. The let block returns the builder, so the ?: big-text style
        // applies only when imageUrl is null. load returns the bitmap directly, so this method
        // waits for it.
        exponeaNotification.imageUrl?.let { imageUrl ->
            val bitmap = BitmapLoader.load(applicationContext, imageUrl, 2048, 1024)
            builder
                .setStyle(
                    NotificationCompat.BigPictureStyle()
                        .bigPicture(bitmap)
                        .bigLargeIcon(null as Bitmap?)
                )
                .setLargeIcon(bitmap)
        } ?: builder.setStyle(NotificationCompat.BigTextStyle().bigText(exponeaNotification.message))
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as? NotificationManager
        // The id is derived from the notification's attributes, so notifications with the same
        // hash replace each other while others stack.
        notificationManager?.notify(
            ExponeaAttributesUtils.campaignIdHash(exponeaNotification.resolveAttributes()),
            builder.build()
        )
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Handling runs before tracking, and tracking sees every message, including config-state
        // ones that show nothing; the coroutine branch may still be running when tracking is
        // called.
        handleMessageData(remoteMessage)
        executorsAggregator.onRemoteMessage(remoteMessage)
    }

    override fun onNewToken(token: String) {
        // The token is neither logged nor stored here.
        Timber.d("New FCM Token received")
    }
}
