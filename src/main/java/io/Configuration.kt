package io

/** The loyalty card's settings: the link that sharing the card offers, and the loyalty program's rules page. */
class Configuration(val shareLink: String, private val rulesUrl: String) {
    fun rulesUrl(): String = rulesUrl
}
