package cache

/** The open chat session: its id and hash, which every call on it names. */
data class CachedSession(val id: Long, val chatHash: String)
