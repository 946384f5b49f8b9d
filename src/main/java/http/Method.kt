package http

/**
 * HTTP method of a logged API request; MethodAdapter writes it as "GET" or "POST".
 */
enum class Method {
    GET,
    POST
}
