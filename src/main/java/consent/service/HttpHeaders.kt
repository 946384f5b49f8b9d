package consent.service

/**
 * The headers that the consent client adds to each request, by name.
 */
typealias HttpHeaders = Map<String, String>
