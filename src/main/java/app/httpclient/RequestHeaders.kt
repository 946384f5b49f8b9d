package app.httpclient

import Mo.p_2
import Mo.q_2
import Mo.v_2
import Po.d_2
import Uo.x_2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

// Headers whose values are forwarded one by one instead of being joined
private val RESERVED_HEADERS = setOf(
    v_2.i(),
    v_2.j(),
    v_2.n(),
    v_2.l(),
    v_2.m()
)

private val CLIENT_NAME = "ktor-client"

suspend fun callContextOf(): CoroutineContext {
    // Throws NullPointerException when the current coroutine context has no CallContextElement.
    val element = coroutineContext[CallContextElement.Key]!!
    return (element as CallContextElement).callContext
}

fun appendHeaders(
    requestHeaders: p_2,
    content: d_2,
    block: (String, String) -> Unit
) {
    // Request headers are merged first, then content headers. Each merged key is then forwarded
    // once.
    Ko.d_2
        .a { fillHeaders(requestHeaders, content, this) }
        .e { key, values -> forwardHeader(block, key, values) }

    // The default client name is added only when neither request nor content sets that header and
    // isNotPlatform holds.
    if (
        requestHeaders[v_2.q()] == null &&
        content.c()[v_2.q()] == null &&
        isNotPlatform()
    ) {
        block(v_2.q(), CLIENT_NAME)
    }

    // Precedence runs from the content's own value, to content headers, to request headers. Each
    // of these two headers is sent at most once, last.
    val contentType = content.b()?.toString()
        ?: content.c()[v_2.g()]
        ?: requestHeaders[v_2.g()]
    val contentLength = content.a()?.toString()
        ?: content.c()[v_2.f()]
        ?: requestHeaders[v_2.f()]

    if (contentType != null) block(v_2.g(), contentType)
    if (contentLength != null) block(v_2.f(), contentLength)
}

private fun fillHeaders(
    requestHeaders: p_2,
    content: d_2,
    builder: q_2
) {
    builder.e(requestHeaders)
    builder.e(content.c())
}

private fun forwardHeader(
    block: (String, String) -> Unit,
    key: String,
    values: List<String>
) {
    // These two are skipped here because appendHeaders sends their resolved values separately.
    if (v_2.f() == key) return
    if (v_2.g() == key) return

    if (key in RESERVED_HEADERS) {
        values.forEach { block(key, it) }
    } else {
        // Values are joined with "; " for this one key and with commas for all others.
        val separator = if (v_2.h() == key) "; " else ","

        block(key, values.joinToString(separator = separator))
    }
}

private fun isNotPlatform(): Boolean = !x_2.a()
