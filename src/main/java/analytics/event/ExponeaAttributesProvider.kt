package analytics.event

/**
 * The campaign and action that a marketing push or in-app message carries.
 */
interface ExponeaAttributesProvider {
    val actionName: String?
    val actionId: String
    val campaignName: String
    val campaignId: String
}
