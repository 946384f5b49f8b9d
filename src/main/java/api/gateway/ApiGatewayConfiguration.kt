/*
 * Holds gateway settings and builds request URLs from them.
 */
package api.gateway

data class ApiGatewayConfiguration(
    val baseUrl: String,
    val environmentPath: String,
    val subscriptionKey: String,
    val referer: String,
    val userAgentHeaders: Map<String, String>,
) {
    fun buildUrl(api: String, suffix: String = ""): String {
        // An empty environmentPath gives base/api/suffix; otherwise it gives base/api/env/suffix.
        return "$baseUrl/$api/${
            if (environmentPath.isNotEmpty()) "$environmentPath/" else environmentPath
        }$suffix"
    }

}
