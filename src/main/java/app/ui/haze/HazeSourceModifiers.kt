/*
 * Wraps the registry, zIndex and key in a HazeSourceElement passed to d.
 */
package app.ui.haze

import dev.chrisbanes.haze.HazeSourceElement
import k0.j_2

fun j_2.hazeSource(
    state: HazeAreaRegistry,
    zIndex: Float = 0f,
    key: Any? = null
): j_2 =
    this.d(HazeSourceElement(state, zIndex, key))
