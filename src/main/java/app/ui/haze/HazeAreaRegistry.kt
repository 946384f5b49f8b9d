package app.ui.haze

import Y.v1_2
import i0.r_2

/**
 * Holds the HazeArea entries that have been added and not yet removed.
 */
class HazeAreaRegistry {

    private val areas: r_2<HazeArea> = v1_2.d()

    fun addArea(area: HazeArea) {
        areas.add(area)
    }

    fun removeArea(area: HazeArea) {
        areas.remove(area)
    }

    fun getAreas(): List<HazeArea> = areas.B()
}
