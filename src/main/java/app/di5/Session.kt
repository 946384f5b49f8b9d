/*
 * Holds a player identifier and session token as one immutable value.
 */
package app.di5

data class Session(val playerId: String, val sessionToken: String)
