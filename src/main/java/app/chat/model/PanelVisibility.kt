package app.chat.model

/** How the chat panel stands: closed, minimized to its button, or open. */
enum class PanelVisibility { CLOSED, MINIMIZED, VISIBLE }
