package app.chat2

/**
 * A row that closes a turn of the conversation: an agent's message or the session-expired notice.
 */
interface MarkerItem
