package app.melledor

/**
 * Exactly one of these holds at a time: still loading, loaded components, or a failure.
 */
sealed interface ContentState {
    data object Loading : ContentState
    data class Content(
        val components: List<MelleDorComponent>,
        val scrollToLiveStream: Boolean
    ) : ContentState
    data class Error(val throwable: Throwable) : ContentState
}
