package io

/** The loyalty card's settings: the link that sharing the card offers. */
class Configuration(val shareLink: String)
