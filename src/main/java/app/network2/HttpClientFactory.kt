/*
 * Builds the chat HTTP client and the chat stream presenter from one ChatConfiguration. Each
 * builder gets a configuration block that takes its headers from the same SessionHeaders.
 */
package app.network2

import app.chat.ChatHttpClient
import app.chat.ChatHttpClientBuilder
import app.chat.ChatPresenter
import app.chat.ChatPresenterFactory
import app.di5.SessionHeaders
import chat.config.ChatConfiguration

object HttpClientFactory {

    fun createHttpClient(
        configuration: ChatConfiguration,
        headersComposer: SessionHeaders,
    ): ChatHttpClient {
        val builder = ChatHttpClientBuilder(configuration) {
            defaultHeaders(headersComposer)
        }
        return builder.build()
    }

    fun createStreamClient(
        configuration: ChatConfiguration,
        headersComposer: SessionHeaders,
    ): ChatPresenter {
        val factory = ChatPresenterFactory(configuration) {
            defaultStreamHeaders(headersComposer)
        }
        return factory.create()
    }

    /**
     * Both header helpers return buildHeaders() unchanged, so the plain and stream clients get
     * header maps built the same way.
     */
    private fun defaultHeaders(headersComposer: SessionHeaders): Map<String, String> {
        return headersComposer.buildHeaders()
    }

    private fun defaultStreamHeaders(headersComposer: SessionHeaders): Map<String, String> {
        return headersComposer.buildHeaders()
    }
}
