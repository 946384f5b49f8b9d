package app.common.event

data class Event<T>(private val content: T) {
    private var consumed = false

    // Hands out the content only on the first call, null afterwards.
    fun getContentIfNotHandled(): T? {
        if (consumed) return null
        // The flag is set before returning, so every later call gets null.
        consumed = true
        return content
    }
}
