/*
 * Carries the optional chat flow name from a showChat request to whoever observes it.
 */
package app.integration.interactor

data class ChatArgument(val flow: String?)
