/*
 * Groups the filter, sort and header icon lambdas under one shared object.
 */
package ralverex.list.composables

internal object FilterSortHeaderSingletons {
    val primaryButtonIcon = FilterSortPrimaryButtonLambda.content

    val outlinedButtonIcon = FilterSortOutlinedButtonLambda.content

    val roundIcon = FilterSortIconLambda.content
}
