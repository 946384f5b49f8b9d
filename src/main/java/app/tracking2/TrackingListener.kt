package app.tracking2

import android.app.Activity
import android.app.Application
import app.analytics.events.TrackingConsents
import com.google.firebase.messaging.RemoteMessage
import analytics.event.AnalyticsEvent
import analytics.event.ExponeaAttributesProvider

/**
 * Every callback has an empty default, so an implementation overrides only what it needs.
 * TrackingDispatcher calls each method on all listeners in list order. handleEvent and
 * onConsentsChanged suspend, and the others run on the caller's thread.
 */
interface TrackingListener {

    /**
     * Receives the attributes provider, which may be null.
     */
    fun onEvent(attributesProvider: ExponeaAttributesProvider?) {
        // default implementation does nothing
    }

    /**
     * Allows for handling events.
     */
    suspend fun handleEvent(event: AnalyticsEvent) {
        // default implementation does nothing
    }

    /**
     * Called when application is created.
     *
     * @param application Reference to current application
     */
    fun onCreate(application: Application) {
        // default implementation does nothing
    }

    /**
     * Called when consents changed.
     *
     * @param consents The new consents
     */
    suspend fun onConsentsChanged(consents: TrackingConsents) {
        // default implementation does nothing
    }

    /**
     * Called when application activity is created.
     *
     * @param activity The created [Activity]
     */
    fun onActivityCreated(activity: Activity) {
        // default implementation does nothing
    }

    /**
     * Called to pass the remote message to the tracker.
     */
    fun onMessageReceived(remoteMessage: RemoteMessage) {
        // default implementation does nothing
    }

    /**
     * Called when application is destroyed.
     */
    fun onDestroy() {
        // default implementation does nothing
    }
}
