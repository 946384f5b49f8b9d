package app.betting.ui

import app.placement.MelveDor

/**
 * Pairs a MelveDor with the CornerPosition it is tracked under.
 */
data class MelveDorTrackingData(
    val item: MelveDor,
    val position: CornerPosition
)
