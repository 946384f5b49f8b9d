package results2

/**
 * Pairs draw rows with more-results entries; either list may be empty.
 */
data class OlderResults(
    val drawDisplayItems: List<DrawDisplayItem>,
    val moreResultsItems: List<MoreResultsItem>
)
