package animation

/**
 * Change payload of the Mini Renta generator row when only its column count changed.
 */
data class NumberOfColumnsChangedPayload(val numberOfColumns: Int)
