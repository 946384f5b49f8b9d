/*
 * Chat states whose JSON codes come from ChatStatusAdapter, not from ordinal.
 */
package cz.garrimex.chatapi.model.enums

enum class ChatStatus {
    BOT,
    WAITING_FOR_AGENT,
    AGENT,
    INACTIVE
}
