/*
 * Pairs a cube with its predecessor, and only a different row index counts as a change.
 */
package app.lottery

import app.drawing.DrawUiState

data class CubeUpdate(val cube: DrawUiState, val previousCube: DrawUiState) {

    fun hasChanged() = cube.rowIndex != previousCube.rowIndex
}
