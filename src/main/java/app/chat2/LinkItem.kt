package app.chat2

/** A link in an agent's message: its visible title and its address. */
data class LinkItem(val title: String, val url: String)
