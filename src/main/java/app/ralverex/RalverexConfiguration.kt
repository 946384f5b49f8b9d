package app.ralverex

/**
 * ralverexSeriesPath goes through EncodedPathPart, gamePlansPath through PathPart; keep each in
 * the form its part expects.
 */
data class RalverexConfiguration(
    val baseUrl: String,
    val subscriptionKey: String,
    val gamePlansPath: String,
    val ralverexSeriesPath: String,
    val ralverexSeriesQueries: Map<String, String>,
    val ralverexSeriesFragment: String,
    val hostpageApiUrl: String,
    val appId: String,
    val appVersionName: String,
    val gameVerticalIds: List<String>,
    val userAgentHeaders: Map<String, String>
)
