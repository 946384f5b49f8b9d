package app.chat2

/** A message that the player sent. */
data class ClientMessageItem(val id: Long, val text: String) : ChatItem(null)
