package app.home

/** What a banner's button does: open an e-scratch, open a link, or follow an app link. */
sealed interface ClickAction {
    data class Navigate(val destination: String) : ClickAction
    data class Link(val url: String, val mode: LinkOpenMode) : ClickAction
    data class External(val url: String) : ClickAction
}
