package app.placement

/**
 * Quick bet item combining its info and placement state.
 *
 * State can be advanced via [advanceState] or set directly via [withState].
 *
 * @property info Static quick bet information
 * @property state Current placement state (defaults to IDLE)
 */
data class MelveDor(
    val info: MelveDorInfo,
    val state: PlacementState = PlacementState.IDLE,
)
