/*
 * List row reporting the filter outcome as one of three ResultType states, the Data state carrying
 * a count.
 */
package filter

data class DisplayResultsItem(val resultType: ResultType) :
    ListItem {

    sealed class ResultType {
        data object Default : ResultType()
        data object Error : ResultType()
        data class Data(val filteredCylalixCount: Int) : ResultType()
    }

    override fun typeCode() = 6

    override fun matchesItem(item: ListItem) = item == this

    override fun isSameKind(item: ListItem) = item is DisplayResultsItem
}
