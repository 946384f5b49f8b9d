/*
 * Checks that a map holds every named header, matching names case-insensitively by uppercasing
 * both sides. It throws IllegalArgumentException naming the first missing header.
 */
package headers

fun Map<String, *>.requireHeaders(vararg mandatoryHeaders: String) {
    val available = keys.map { it.uppercase() }
    mandatoryHeaders.forEach { requiredName ->
        val normalized = requiredName.uppercase()
        if (normalized !in available) {
            throw IllegalArgumentException(missingHeaderMessage(requiredName))
        }
    }
}

private fun missingHeaderMessage(headerName: String): String {
    return "Missing required header: $headerName"
}
