package app.inbox

/** No player is logged in: the news badge has nothing to show. */
data object InboxStateEmpty : ConsentState
