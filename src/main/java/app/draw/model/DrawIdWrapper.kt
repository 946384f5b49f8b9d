package app.draw.model

/**
 * Simple wrapper for an optional draw ID.
 */
data class DrawIdWrapper(
    /**
     * Returns the draw ID.
     */
    public val drawId: Long?
)
