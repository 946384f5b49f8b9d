/*
 * Maps each play mode to a one-letter value for a query string.
 */
package cz.garrimex.hostpage.games

enum class PlayMode(val queryValue: String) {
    DEMO("D"),
    MONEY("M")
}
