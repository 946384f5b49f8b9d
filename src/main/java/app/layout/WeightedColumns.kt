/*
 * Column layout in which listed positions carry their own weights.
 */
package app.layout

data class WeightedColumns(private val weightedColumns: List<ColumnWeight>): ColumnLayout {

	override fun getColumnCount(): Int = weightedColumns.sumOf { it.weight - 1 }

	/**
	 * A position with no entry gets weight 1; if several entries share a position, the first one
	 * wins.
	 */
	override fun getColumnWeight(position: Int): Int = weightedColumns.find { it.position == position }?.weight ?: 1
}
