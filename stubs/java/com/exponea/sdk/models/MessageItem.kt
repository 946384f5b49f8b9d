package com.exponea.sdk.models

/**
 * Stand-in for the Exponea SDK's app-inbox message (the SDK is not served by any registry): the members the app
 * reads. [receivedTime] is in epoch seconds; [read] is null while the server has not said.
 */
data class MessageItem(
    val id: String,
    var read: Boolean?,
    val receivedTime: Double?,
    val content: MessageItemContent?,
)

/** The shown part of an app-inbox message (title and body may hold HTML). */
data class MessageItemContent(
    val title: String?,
    val message: String?,
    val imageUrl: String?,
)
