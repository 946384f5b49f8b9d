package app.sso.client

/**
 * Builds the signature headers of a payload login request.
 */
fun interface HeaderProvider {
    fun buildHeaders(
        method: String,
        urlPath: String,
        cookiesBody: ByteArray?,
        urlProtocolHostAndPort: String?,
        payload: String,
    ): Map<String, String>
}
