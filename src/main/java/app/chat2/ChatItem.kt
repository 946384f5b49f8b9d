package app.chat2

/**
 * One row of the chat conversation. The singleton rows (loading, typing, session expired) pass null
 * for the marker, which carries nothing.
 */
abstract class ChatItem(@Suppress("UNUSED_PARAMETER") marker: Nothing?)
