package geolocation

/**
 * A host that leaves the splash screen for the deeplink it was opened with (or the home screen).
 */
interface DeeplinkHandler {
    fun openDeeplink()
}
