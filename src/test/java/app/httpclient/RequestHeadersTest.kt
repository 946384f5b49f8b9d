/*
 * Checks appendHeaders, which writes a request's headers plus its body's headers to a callback, by
 * collecting the pairs in call order. Cookie values are joined with "; " and Accept values with
 * ",", while Date values are sent as separate pairs. A User-Agent default is added only when the
 * request has none, and Content-Type and Content-Length come from the body.
 */
package app.httpclient

import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.content.TextContent
import io.ktor.http.headersOf
import org.junit.Assert.assertEquals
import org.junit.Test

class RequestHeadersTest {
    /**
     * Collects each key and value pair the callback receives, keeping their order so the full
     * sequence can be compared.
     */
    private fun sent(request: io.ktor.http.Headers, content: TextContent): List<Pair<String, String>> {
        val out = mutableListOf<Pair<String, String>>()
        appendHeaders(request, content) { key, value -> out += key to value }
        return out
    }

    @Test
    fun mergesJoinsAndAddsTheDefaultsOnce() {
        val request = headersOf(
            HttpHeaders.Cookie to listOf("a=1", "b=2"),
            HttpHeaders.Accept to listOf("text/plain", "application/json"),
            HttpHeaders.Date to listOf("Mon", "Tue"),
            HttpHeaders.ContentType to listOf("application/xml"),
        )
        // "hello" gives a length of 5. The request's application/xml Content-Type is dropped in
        // favour of the body's text/plain.
        val out = sent(request, TextContent("hello", ContentType.Text.Plain))

        assertEquals(
            listOf(
                HttpHeaders.Cookie to "a=1; b=2",
                HttpHeaders.Accept to "text/plain,application/json",
                HttpHeaders.Date to "Mon",
                HttpHeaders.Date to "Tue",
                HttpHeaders.UserAgent to "ktor-client",
                HttpHeaders.ContentType to "text/plain",
                HttpHeaders.ContentLength to "5",
            ),
            out,
        )
    }

    @Test
    fun givenUserAgentIsKeptAndNoDefaultIsAdded() {
        // A request that already has a User-Agent keeps it, and the list holds exactly one
        // User-Agent value.
        val out = sent(headersOf(HttpHeaders.UserAgent, "loterie-app"), TextContent("", ContentType.Text.Plain))
        assertEquals(listOf("loterie-app"), out.filter { it.first == HttpHeaders.UserAgent }.map { it.second })
    }
}
