package ralverex.detail

/** Screen orientation of an e-scratch game (JSON names in OrientationAdapter). */
enum class Orientation {
    PORTRAIT,
    LANDSCAPE,
    SENSOR,
}
