/*
 * Flattens request and content headers into name-value pairs passed to a callback, and reads the
 * call context from the current coroutine. appendHeaders merges both header sets and forwards each
 * name once, skipping Content-Type and Content-Length. It adds a default User-Agent outside the
 * browser, then emits content type and length, preferring content values over request ones.
 */
package app.httpclient

import io.ktor.http.Headers
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.content.OutgoingContent
import io.ktor.util.PlatformUtils
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

// Headers whose values are forwarded one by one instead of being joined
private val RESERVED_HEADERS = setOf(
    HttpHeaders.Date,
    HttpHeaders.Expires,
    HttpHeaders.LastModified,
    HttpHeaders.IfModifiedSince,
    HttpHeaders.IfUnmodifiedSince
)

private val CLIENT_NAME = "ktor-client"

suspend fun callContextOf(): CoroutineContext {
    // Throws a NullPointerException if the current coroutine context has no CallContextElement.
    val element = coroutineContext[CallContextElement.Key]!!
    return element.callContext
}

fun appendHeaders(
    requestHeaders: Headers,
    content: OutgoingContent,
    block: (String, String) -> Unit
) {
    Headers
        .build { fillHeaders(requestHeaders, content, this) }
        .forEach { key, values -> forwardHeader(block, key, values) }

    if (
        requestHeaders[HttpHeaders.UserAgent] == null &&
        content.headers[HttpHeaders.UserAgent] == null &&
        isNotPlatform()
    ) {
        block(HttpHeaders.UserAgent, CLIENT_NAME)
    }

    // If the content sets a type and requestHeaders also has a different Content-Type, only the
    // content's value is emitted.
    val contentType = content.contentType?.toString()
        ?: content.headers[HttpHeaders.ContentType]
        ?: requestHeaders[HttpHeaders.ContentType]
    val contentLength = content.contentLength?.toString()
        ?: content.headers[HttpHeaders.ContentLength]
        ?: requestHeaders[HttpHeaders.ContentLength]

    if (contentType != null) block(HttpHeaders.ContentType, contentType)
    if (contentLength != null) block(HttpHeaders.ContentLength, contentLength)
}

private fun fillHeaders(
    requestHeaders: Headers,
    content: OutgoingContent,
    builder: HeadersBuilder
) {
    builder.appendAll(requestHeaders)
    builder.appendAll(content.headers)
}

private fun forwardHeader(
    block: (String, String) -> Unit,
    key: String,
    values: List<String>
) {
    if (HttpHeaders.ContentLength == key) return
    if (HttpHeaders.ContentType == key) return

    if (key in RESERVED_HEADERS) {
        values.forEach { block(key, it) }
    } else {
        // Cookie values a=1 and b=2 become "a=1; b=2", while Accept values x and y become "x,y".
        val separator = if (HttpHeaders.Cookie == key) "; " else ","

        block(key, values.joinToString(separator = separator))
    }
}

private fun isNotPlatform(): Boolean = !PlatformUtils.IS_BROWSER
