package util

/**
 * Fails unless the headers hold the named one (names compare without case, as HTTP header names do).
 */
fun checkHeader(headers: Map<String, String>, name: String) {
    check(headers.keys.any { it.equals(name, ignoreCase = true) }) { "Missing request header $name" }
}
