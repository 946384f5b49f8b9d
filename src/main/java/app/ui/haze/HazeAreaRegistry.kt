/*
 * Keeps HazeArea entries in a Compose snapshot list and hands out copies of it.
 */
package app.ui.haze

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import dev.chrisbanes.haze.HazeArea

class HazeAreaRegistry {

    private val areas: SnapshotStateList<HazeArea> = mutableStateListOf()

    fun addArea(area: HazeArea) {
        areas.add(area)
    }

    fun removeArea(area: HazeArea) {
        // Removes only the first equal entry, since addArea accepts duplicates.
        areas.remove(area)
    }

    fun getAreas(): List<HazeArea> = areas.toList()
}
