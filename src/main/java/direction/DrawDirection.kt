package direction

/**
 * Direction in which the draw-info API pages draws from a given one; DrawDirectionAdapter sends
 * "forward" or "backward".
 */
enum class DrawDirection {
    FORWARD,
    BACKWARD
}
