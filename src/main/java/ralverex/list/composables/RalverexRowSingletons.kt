/*
 * Exposes the empty row item lambda as one shared instance.
 */
package ralverex.list.composables

internal object RalverexRowSingletons {
    val emptyItemContent = RalverexRowEmptyContent.content
}
